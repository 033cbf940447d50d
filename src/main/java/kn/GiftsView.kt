/*
 * One call carries everything the screen shows, so both tabs are filled together; the points
 * arrive as ready-made strings, and message may be null.
 */
package kn

import app.model6.GiftCategoryResult
import app.ui.common.BaseView

/**
 * The gifts screen (catalogue and my gifts tabs) as its presenter sees it: it receives the
 * categories of both tabs with the selected local's points and its expiring points.
 */
interface GiftsView : BaseView {

    fun showGifts(
        availableGiftsCategories: List<GiftCategoryResult.GiftCategory>,
        redeemedGifts: List<GiftCategoryResult.GiftCategory>,
        selectedLocalPoints: String,
        expPoints: String,
        expDate: String,
        message: String?
    )
}
