/*
 * Fills a TextView with the upper-case every-month string, using the bold font and bold effort
 * style; it reads no promo data, only the context's resources.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class LoyaltyEveryMonthStyler(private val context: Context) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        val everyMonth: String = context.getString(R.string.common_everyMonth_upper)
        setStyledText(textView, everyMonth,
            "fonts/SF-Bold.ttf", R.style.PromoListItemEffortBold)

    }
}
