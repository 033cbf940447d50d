/*
 * Writes a fixed minimum-referencing promotion's maximum, followed by the common points string
 * resource, into a TextView with a bold font, with no holder label or status alpha.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class ReferencingPointsBinder(
        private val fixed: Promotion.MinReferencing.MinReferencingFixed,
        private val context: Context) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // A maximum of 200 gives "200 " followed by the points text.
        val points = "${fixed.maximum} ${context.getString(R.string.common_points_upper)}"
        setStyledText(textView, points, "fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
    }
}
