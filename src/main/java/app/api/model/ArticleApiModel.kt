package app.api.model

import tf.c_2

/**
 * Every property is nullable even though each default is non-null, so callers must still handle
 * null as well as the empty string, false or 0. The defaults apply only when the constructor is
 * called without that argument. The string in each annotation is the wire key and must match
 * exactly; renaming a property in Kotlin leaves the key unchanged, while editing the string
 * changes the key.
 */
data class ArticleApiModel(
    @field:c_2("id") val id: String? = "",
    @field:c_2("show") val show: Boolean? = false,
    @field:c_2("shortTitle") val shortTitle: String? = "",
    @field:c_2("slug") val slug: String? = "",
    @field:c_2("title") val title: String? = "",
    @field:c_2("subtitle") val subtitle: String? = "",
    @field:c_2("category") val category: String? = "",
    @field:c_2("section") val section: String? = "",
    @field:c_2("content") val content: String? = "",
    @field:c_2("private") val `private`: Boolean? = false,
    @field:c_2("visible") val visible: Boolean? = false,
    @field:c_2("visibleApp") val visibleApp: Boolean? = false,
    @field:c_2("visibleHomeApp") val visibleHomeApp: Boolean? = false,
    @field:c_2("photo") val photo: String? = "",
    @field:c_2("photoHeader") val photoHeader: String? = "",
    @field:c_2("externalUrl") val externalUrl: String? = "",
    @field:c_2("source") val source: String? = "",
    @field:c_2("deeplink") val deeplink: String? = "",
    @field:c_2("highlight") val highlight: Boolean? = false,
    @field:c_2("photoList") val photoList: String? = "",
    @field:c_2("priority") val priority: Int? = 0,
    @field:c_2("categorySlug") val categorySlug: String? = "",
    @field:c_2("description") val description: String? = "",
    @field:c_2("type") val type: Int? = 0,
    @field:c_2("media") val media: String? = "",
    @field:c_2("mediaTitle") val mediaTitle: String? = "",
    @field:c_2("mediaSubtitle") val mediaSubtitle: String? = "",
    @field:c_2("mediaLength") val mediaLength: String? = "",
    @field:c_2("dateTime") val dateTime: String? = "",
    @field:c_2("extraArticle") val extraArticle: Boolean? = false,
    @field:c_2("author") val author: String? = "",
    @field:c_2("tool") val tool: Boolean? = false
)
