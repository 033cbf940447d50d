/*
 * Shows the simple min-referencing promo's end points: endValue, a space and the upper-case points
 * label, in bold; besides the item, it reads only the context's resources.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class MinRefPointsStyler(
    private val item: PromoItem.MinReferencingPromoItem.MinReferencingSimplePromoItem,
    private val context: Context
): (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        val totalText = "${item.endValue} ${context.getString(R.string.common_points_upper)}"
        setStyledText(textView, totalText,"fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
    }
}
