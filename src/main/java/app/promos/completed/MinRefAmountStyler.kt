/*
 * Shows one month's effort for a min-referencing promo: effortUnits followed by the holder's units
 * for that count in the item's format, in bold. The count comes from the effort, the format from
 * the item.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class MinRefAmountStyler(
    private val effort: PromoItem.MonthlyEffort,
    private val holder: PromotionViewHolder2.MultiPromotionHolder,
    private val context: Context,
    private val item: PromoItem.MinReferencingPromoItem
): (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        val monthEffort = "${effort.effortUnits} ${holder.formatter.formatAmountWithUnits(context, item.format, effort.effortUnits)}"
        setStyledText(textView, monthEffort,"fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
    }
}
