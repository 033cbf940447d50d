/*
 * Writes the monthly effort's month name into a TextView with a regular-weight font asset, then
 * sets its alpha from holder.getStatusAlpha for the month's status, as ContestTextBinder does for
 * prize holders.
 */
package app.promos.completed

import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class ReferencingTextBinder(
        private val monthly: Promotion.MonthlyEffort,
        private val holder: PromotionViewHolder.PromotionWithRewardHolder) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        setStyledText(textView, monthly.monthName, "fonts/Pelrevia-Regular.ttf", R.style.PromoListItemEffortNormal)
        textView.setAlpha(holder.getStatusAlpha(monthly.status))
    }
}
