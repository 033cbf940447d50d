/*
 * Models one row of the news list as a sealed type whose shown subtype, Article, keeps every field
 * nullable with a default, so an instance can be built from any subset of values. The getters
 * after the constructor store nothing: each re-reads one field under another name or derives a
 * flag from type or externalUrl. progress and duration sit outside the constructor, so equals,
 * hashCode and copy ignore them.
 */
package app.model4

/**
 * A row of the news list. Articles carry news, podcasts (type 1) and videos (type 2); an article
 * with an empty id stands for the banner row.
 */
sealed class NewsItem {

    /**
     * Because every parameter has a default, the JVM class also gets a no-argument constructor,
     * and an Article built that way has an empty id.
     */
    data class Article(
        val id: String? = "",
        val shortTitle: String? = "",
        val slug: String? = "",
        var title: String? = "",
        val subtitle: String? = "",
        val category: String? = "",
        val section: String? = "",
        val content: String? = "",
        val visible: Boolean? = false,
        val visibleApp: Boolean? = false,
        val visibleHomeApp: Boolean? = false,
        var photo: String? = "",
        val photoHeader: String? = "",
        val externalUrl: String? = "",
        val source: String? = "",
        val deeplink: String? = "",
        val highlight: Boolean? = false,
        val photoList: String? = "",
        val priority: Int? = 0,
        val categorySlug: String? = "",
        val description: String? = "",
        val type: Int? = 0,
        val media: String? = "",
        val mediaTitle: String? = "",
        val mediaSubtitle: String? = "",
        val mediaLength: String? = "",
        val dateTime: String? = "",
        val extraArticle: Boolean? = false,
        val tool: Boolean? = false,
        val author: String? = ""
    ) : NewsItem() {

        /** Listening progress of a podcast, kept while the list is shown. */
        var progress: Int? = null

        /** Playing time of a podcast as shown in the list (mm:ss), worked out from rawDuration. */
        var duration: String? = null

        /**
         * Aliases re-read their field on every call, so assigning title or photo shows at once
         * through imageUrl.
         */
        val summary: String? get() = subtitle
        val body: String? get() = content
        val imageUrl: String? get() = photo
        val date: String? get() = dateTime
        val publishDate: String? get() = dateTime
        val time: String? get() = dateTime
        val rank: Int? get() = priority
        val subcategory: String? get() = section
        val urlPath: String? get() = slug
        val detailId: String? get() = slug
        val url: String? get() = media
        val rawDuration: String? get() = mediaLength
        val audioUrl: String? get() = media
        /**
         * A null type compares unequal to 1, so it yields false rather than failing.
         */
        val isPodcast: Boolean get() = type == 1
        /**
         * Both null and "" count as not external.
         */
        val isExternal: Boolean get() = !externalUrl.isNullOrEmpty()
    }
}
