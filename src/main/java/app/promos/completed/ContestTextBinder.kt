/*
 * Writes the monthly effort's month name into a TextView with a regular-weight font asset and the
 * normal effort style. It then sets the view's alpha from holder.getStatusAlpha for that month's
 * status.
 */
package app.promos.completed

import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class ContestTextBinder(
        private val monthly: Promotion.MonthlyEffort,
        private val holder: PromotionViewHolder.PromotionWithPrizesHolder) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        setStyledText(textView, monthly.monthName, "fonts/Pelrevia-Regular.ttf", R.style.PromoListItemEffortNormal)
        textView.setAlpha(holder.getStatusAlpha(monthly.status))
    }
}
