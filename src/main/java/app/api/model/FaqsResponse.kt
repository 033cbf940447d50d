/*
 * Holds one FAQ section from the API: its id, name, slug and article count, plus
 * question-and-answer items that each carry search terms, a reason id and a section slug.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class FaqsResponse(
    @c_2("faqs") val faqs: List<FaqItemResponse>?,
    @c_2("id") val id: String?,
    @c_2("name") val name: String?,
    @c_2("slug") val slug: String?,
    @c_2("totalArticles") val totalArticles: Int?
) {

    data class FaqItemResponse(
        @c_2("answer") val answer: String?,
        @c_2("question") val question: String?,
        @c_2("reasonId") val reasonId: String?,
        @c_2("search") val search: List<String>?,
        @c_2("sectionSlug") val sectionSlug: String?

    )
}
