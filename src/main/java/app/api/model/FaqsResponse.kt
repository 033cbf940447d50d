package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * FAQ section with its articles; all fields may be absent.
 */
data class FaqsResponse(
    @SerializedName("faqs") val faqs: List<FaqItemResponse>?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("totalArticles") val totalArticles: Int?
) {

    /**
     * Search holds extra lookup terms for the question.
     */
    data class FaqItemResponse(
        @SerializedName("answer") val answer: String?,
        @SerializedName("question") val question: String?,
        @SerializedName("reasonId") val reasonId: String?,
        @SerializedName("search") val search: List<String>?,
        @SerializedName("sectionSlug") val sectionSlug: String?

    )
}
