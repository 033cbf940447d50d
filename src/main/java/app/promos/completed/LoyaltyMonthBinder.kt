/*
 * Writes the month string resource, a colon and the loyalty promotion's currency value into a
 * TextView with a bold font and the bold effort style; no holder or status alpha is involved.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class LoyaltyMonthBinder(private val context: Context, private val promotion: Promotion.Loyalty) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        val month = "${context.getString(R.string.promos_effort_month)}: ${promotion.currency}"
        setStyledText(textView, month, "fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)
    }
}
