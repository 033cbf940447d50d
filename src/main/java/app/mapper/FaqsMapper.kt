/*
 * Converts FAQ section responses into FaqsModel values, each carrying its section metadata and its
 * mapped question items.
 */
package app.mapper

import app.api.model.FaqsResponse
import app.model4.FaqItemModel
import app.model4.FaqsModel

/**
 * Wraps the mapped list in a new ArrayList because the return type is ArrayList, not List.
 */
fun toFaqsModels(myList: List<FaqsResponse>): ArrayList<FaqsModel> {
    return ArrayList(myList.map { it.toFaqsModel() })
}

/**
 * Field-for-field copy of one FAQ item, including its reasonId and sectionSlug.
 */
fun FaqsResponse.FaqItemResponse.toFaqItemModel() = FaqItemModel(
    answer = answer,
    question = question,
    reasonId = reasonId,
    search = search,
    sectionSlug = sectionSlug
)

/**
 * A null faqs list stays null; each item goes through toFaqItemModel.
 */
fun FaqsResponse.toFaqsModel() = FaqsModel(
    faqs = faqs?.map(FaqsResponse.FaqItemResponse::toFaqItemModel),
    id = id,
    name = name,
    slug = slug,
    totalArticles = totalArticles
)
