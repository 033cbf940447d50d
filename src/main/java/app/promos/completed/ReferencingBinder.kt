/*
 * Writes a month's effort units into a TextView with a bold font, followed by the label
 * holder.resourceMapper.format returns for the levels promotion's prize and those units. It then
 * sets the view's alpha from holder.getStatusAlpha for that month's status.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class ReferencingBinder(
        private val monthly: Promotion.MonthlyEffort,
        private val holder: PromotionViewHolder.PromotionWithRewardHolder,
        private val context: Context,
        private val levels: Promotion.MinReferencing.MinReferencingLevels) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // The count comes from the monthly effort, while the prize comes from the levels
        // promotion.
        setStyledText(textView, "${monthly.effortUnits} ${holder.resourceMapper.format(context, levels.prize, monthly.effortUnits)}", "fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
        textView.setAlpha(holder.getStatusAlpha(monthly.status))
    }
}
