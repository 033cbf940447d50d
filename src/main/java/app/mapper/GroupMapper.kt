package app.mapper

import app.api.model.FaqsResponse
import app.model4.FaqItemModel
import app.model4.FaqsModel

/**
 * Wraps the mapped list in a new ArrayList because the return type is ArrayList, not List.
 */
fun toGroupModels(myList: List<FaqsResponse>): ArrayList<FaqsModel> {
    return ArrayList(myList.map { it.toGroupModel() })
}

fun FaqsResponse.FaqItemResponse.toGroupMember() = FaqItemModel(
    answer = answer,
    question = question,
    reasonId = reasonId,
    search = search,
    sectionSlug = sectionSlug
)

/**
 * A null faqs list stays null; each item goes through toGroupMember.
 */
fun FaqsResponse.toGroupModel() = FaqsModel(
    faqs = faqs?.map(FaqsResponse.FaqItemResponse::toGroupMember),
    id = id,
    name = name,
    slug = slug,
    totalArticles = totalArticles
)
