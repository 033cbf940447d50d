/*
 * Holds one article record that Gson reads from or writes to JSON, with each property bound to the
 * JSON key named in its @SerializedName. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor. Gson uses that constructor, so a key missing from the JSON
 * keeps its default (empty string, false or 0). A key sent as JSON null still leaves the property
 * null, which is why every type stays nullable.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class ArticleApiModel(
    @field:SerializedName("id") val id: String? = "",
    @field:SerializedName("show") val show: Boolean? = false,
    @field:SerializedName("shortTitle") val shortTitle: String? = "",
    @field:SerializedName("slug") val slug: String? = "",
    @field:SerializedName("title") val title: String? = "",
    @field:SerializedName("subtitle") val subtitle: String? = "",
    @field:SerializedName("category") val category: String? = "",
    @field:SerializedName("section") val section: String? = "",
    @field:SerializedName("content") val content: String? = "",
    @field:SerializedName("private") val `private`: Boolean? = false,
    @field:SerializedName("visible") val visible: Boolean? = false,
    @field:SerializedName("visibleApp") val visibleApp: Boolean? = false,
    @field:SerializedName("visibleHomeApp") val visibleHomeApp: Boolean? = false,
    @field:SerializedName("photo") val photo: String? = "",
    @field:SerializedName("photoHeader") val photoHeader: String? = "",
    @field:SerializedName("externalUrl") val externalUrl: String? = "",
    @field:SerializedName("source") val source: String? = "",
    @field:SerializedName("deeplink") val deeplink: String? = "",
    @field:SerializedName("highlight") val highlight: Boolean? = false,
    @field:SerializedName("photoList") val photoList: String? = "",
    @field:SerializedName("priority") val priority: Int? = 0,
    @field:SerializedName("categorySlug") val categorySlug: String? = "",
    @field:SerializedName("description") val description: String? = "",
    @field:SerializedName("type") val type: Int? = 0,
    @field:SerializedName("media") val media: String? = "",
    @field:SerializedName("mediaTitle") val mediaTitle: String? = "",
    @field:SerializedName("mediaSubtitle") val mediaSubtitle: String? = "",
    @field:SerializedName("mediaLength") val mediaLength: String? = "",
    @field:SerializedName("dateTime") val dateTime: String? = "",
    @field:SerializedName("extraArticle") val extraArticle: Boolean? = false,
    @field:SerializedName("author") val author: String? = "",
    @field:SerializedName("tool") val tool: Boolean? = false
)
