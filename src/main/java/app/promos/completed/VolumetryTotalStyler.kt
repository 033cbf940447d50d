/*
 * Builds the volumetry total in bold: endVolume followed by the holder's units for it in the
 * item's format. A null endVolume reaches the formatter as 0, so units are still chosen.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class VolumetryTotalStyler(
    private val item: PromoItem.VolumetryPromoItem,
    private val holder: PromotionViewHolder2.SimplePromotionHolder,
    private val context: Context
): (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        val totalText = "${item.endVolume} ${holder.formatter.formatAmountWithUnits(context, item.format, item.endVolume ?: 0)}"
        setStyledText(textView, totalText,"fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)

    }
}
