/*
 * Builds the min-max monthly line: maxValue, the holder's units for it and the per-month label,
 * joined by spaces, in the regular font; with maxValue 20 the formatter is asked for the units of
 * 20.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class MinMaxMonthStyler(
    private val item: PromoItem.MinMaxPromoItem,
    private val holder: PromotionViewHolder2.DoubleRewardHolder,
    private val context: Context
): (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        // A null maxValue reaches the formatter as 0.
        val totalText = "${item.maxValue} ${holder.formatter.formatAmountWithUnits(context, item.format, item.maxValue ?: 0)} ${context.getString(R.string.promos_effort_month)}"
        setStyledText(textView, totalText,"fonts/SF-Regular.ttf", R.style.PromoListItemEffortNormal)
    }
}
