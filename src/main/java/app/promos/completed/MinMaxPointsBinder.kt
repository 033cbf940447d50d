/*
 * Writes a min-max promotion's threshold, followed by the common points string resource, into a
 * TextView with a bold font; MinMaxSecondPointsBinder builds the same layout from maximum instead.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class MinMaxPointsBinder(private val promotion: Promotion.MinMaxReferencing, private val context: Context) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        val points = "${promotion.threshold} ${context.getString(R.string.common_points_upper)}"
        setStyledText(textView, points, "fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
    }
}
