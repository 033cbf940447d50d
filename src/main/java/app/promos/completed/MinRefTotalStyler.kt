/*
 * Builds the simple min-referencing total: middleValue and the holder's units for it in the item's
 * format, in the regular font. Unlike the min-max total, no label follows, and a null middleValue
 * reaches the formatter as 0.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class MinRefTotalStyler(
    private val item: PromoItem.MinReferencingPromoItem.MinReferencingSimplePromoItem,
    private val holder: PromotionViewHolder2.MultiPromotionHolder,
    private val context: Context
): (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        val totalText = "${item.middleValue} ${holder.formatter.formatAmountWithUnits(context, item.format, item.middleValue ?: 0)}"
        setStyledText(textView, totalText,"fonts/SF-Regular.ttf", R.style.PromoListItemEffortNormal)
    }
}
