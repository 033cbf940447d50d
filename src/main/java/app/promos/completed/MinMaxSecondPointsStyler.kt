/*
 * Shows the min-max promo's second points figure: endValue, a space and the upper-case points
 * label, in the bold font with the bold effort style.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class MinMaxSecondPointsStyler(
    private val item: PromoItem.MinMaxPromoItem,
    private val context: Context
): (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        val points = "${item.endValue} ${context.getString(R.string.common_points_upper)}"
        setStyledText(textView, points,"fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)

    }
}
