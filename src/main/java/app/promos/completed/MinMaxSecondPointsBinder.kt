/*
 * Writes a min-max promotion's maximum, followed by the common points string resource, into a
 * TextView with a bold font, the same layout MinMaxPointsBinder uses for the threshold.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class MinMaxSecondPointsBinder(private val promotion: Promotion.MinMaxReferencing, private val context: Context) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // A maximum of 500 gives "500 " followed by the points text.
        val points = "${promotion.maximum} ${context.getString(R.string.common_points_upper)}"
        setStyledText(textView, points, "fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
    }
}
