/*
 * Gift overview result: available and redeemed gifts grouped by category, an optional message, and
 * points-expiry information.
 */
package app.model6

import app.model4.DomainModel
import app.model4.GiftModel

class GiftCategoryResult(
        val availableGiftsCategories: List<GiftCategory>,
        val redeemedGifts: List<GiftCategory>,
        val message: String?,
        val expiredPoints: GiftExpiredPoints) : DomainModel()
{
    /**
     * Groups gifts under one category name and its slug; both lists in the result share this
     * shape.
     */
    data class GiftCategory(
            val category: String,
            val categorySlug: String,
            val gifts: List<GiftModel>)

    data class GiftExpiredPoints(val points: Int, val date: String?)
}
