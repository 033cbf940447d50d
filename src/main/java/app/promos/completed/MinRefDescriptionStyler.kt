package app.promos.completed

import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class MinRefDescriptionStyler(
    private val effort: PromoItem.MonthlyEffort
): (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        // Shows only the month name, in the regular Pelrevia font.
        setStyledText(textView, effort.monthName,"fonts/Pelrevia-Regular.ttf", R.style.PromoListItemEffortNormal)
    }
}
