/*
 * Writes a volumetry promotion's maximum and the label that holder.resourceMapper.format returns
 * for its prize into a TextView with a bold font. It then sets the view's alpha from
 * holder.getStatusAlpha for the monthly effort's status.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class ContestBinder(
        private val volumetry: Promotion.Volumetry,
        private val holder: PromotionViewHolder.PromotionWithPrizesHolder,
        private val context: Context,
        private val monthly: Promotion.MonthlyEffort) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // For a maximum of 5 the text is "5 " followed by the label; format gets 0 when maximum is
        // null.
        val points = "${volumetry.maximum} ${holder.resourceMapper.format(context, volumetry.prize, volumetry.maximum ?: 0)}"
        setStyledText(textView, points, "fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
        textView.setAlpha(holder.getStatusAlpha(monthly.status))
    }
}
