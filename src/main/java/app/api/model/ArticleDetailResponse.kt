/*
 * Carries the full detail of one article as decoded by Gson, with each property bound to the JSON
 * key named in its c_2 annotation, which is the alias for SerializedName.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor. Keys missing from the
 * JSON keep these defaults, but an explicit JSON null still gives null, which is why every type is
 * nullable.
 */
data class ArticleDetailResponse(
    @c_2("id") val id: String? = "",
    @c_2("show") val show: Boolean? = false,
    @c_2("shortTitle") val shortTitle: String? = "",
    @c_2("slug") val slug: String? = "",
    @c_2("title") val title: String? = "",
    @c_2("subtitle") val subtitle: String? = "",
    @c_2("category") val category: String? = "",
    @c_2("section") val section: String? = "",
    @c_2("content") val content: String? = "",
    @c_2("visible") val visible: Boolean? = false,
    @c_2("visibleApp") val visibleApp: Boolean? = false,
    @c_2("visibleHomeApp") val visibleHomeApp: Boolean? = false,
    @c_2("photo") val photo: String? = "",
    @c_2("photoHeader") val photoHeader: String? = "",
    @c_2("externalUrl") val externalUrl: String? = "",
    @c_2("source") val source: String? = "",
    @c_2("deeplink") val deeplink: String? = "",
    @c_2("highlight") val highlight: Boolean? = false,
    @c_2("photoList") val photoList: String? = "",
    @c_2("priority") val priority: Int? = 0,
    @c_2("categorySlug") val categorySlug: String? = "",
    @c_2("description") val description: String? = "",
    @c_2("type") val type: Int? = 0,
    @c_2("media") val media: String? = "",
    @c_2("mediaTitle") val mediaTitle: String? = "",
    @c_2("mediaSubtitle") val mediaSubtitle: String? = "",
    @c_2("dateTime") val dateTime: String? = "",
    @c_2("author") val author: String? = "",
    @c_2("extraArticle") val extraArticle: Boolean? = false,
    @c_2("tool") val tool: Boolean? = false
)
