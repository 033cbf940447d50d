package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a default, so a key missing from the payload gets that default,
 * while an explicit null still comes through as null. Callers must handle both null and the empty
 * or false default. The Int fields priority and type default to 0, so a missing value cannot be
 * told apart from a real 0.
 */
data class ArticleDetailResponse(
    @SerializedName("id") val id: String? = "",
    @SerializedName("show") val show: Boolean? = false,
    @SerializedName("shortTitle") val shortTitle: String? = "",
    @SerializedName("slug") val slug: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("subtitle") val subtitle: String? = "",
    @SerializedName("category") val category: String? = "",
    @SerializedName("section") val section: String? = "",
    @SerializedName("content") val content: String? = "",
    @SerializedName("visible") val visible: Boolean? = false,
    @SerializedName("visibleApp") val visibleApp: Boolean? = false,
    @SerializedName("visibleHomeApp") val visibleHomeApp: Boolean? = false,
    @SerializedName("photo") val photo: String? = "",
    @SerializedName("photoHeader") val photoHeader: String? = "",
    @SerializedName("externalUrl") val externalUrl: String? = "",
    @SerializedName("source") val source: String? = "",
    @SerializedName("deeplink") val deeplink: String? = "",
    @SerializedName("highlight") val highlight: Boolean? = false,
    @SerializedName("photoList") val photoList: String? = "",
    @SerializedName("priority") val priority: Int? = 0,
    @SerializedName("categorySlug") val categorySlug: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("type") val type: Int? = 0,
    @SerializedName("media") val media: String? = "",
    @SerializedName("mediaTitle") val mediaTitle: String? = "",
    @SerializedName("mediaSubtitle") val mediaSubtitle: String? = "",
    @SerializedName("dateTime") val dateTime: String? = "",
    @SerializedName("author") val author: String? = "",
    @SerializedName("extraArticle") val extraArticle: Boolean? = false,
    @SerializedName("tool") val tool: Boolean? = false
)
