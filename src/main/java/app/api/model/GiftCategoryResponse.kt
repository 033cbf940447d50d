/*
 * Gson model of a gift category that converts to the domain GiftCategory type.
 */
package app.api.model

import app.model6.GiftCategoryResult
import app.mapper.toGiftModel
import com.google.gson.annotations.SerializedName as c_2

data class GiftCategoryResponse(
    @c_2("category") val category: String,
    @c_2("categorySlug") val categorySlug: String,
    @c_2("gifts") val gifts: List<GiftResponse>
) {

    /**
     * Maps each gift with toGiftModel and keeps their order, so an empty gifts list gives a
     * category with no gifts.
     */
    fun toDomain() =
        GiftCategoryResult.GiftCategory(category, categorySlug, gifts.map { it.toGiftModel() })
}
