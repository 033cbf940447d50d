/*
 * Writes a min-max promotion's floor into a TextView with a regular font, followed by the label
 * holder.resourceMapper.format returns for the prize and floor, and then the total string
 * resource.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class MinMaxTotalBinder(
        private val promotion: Promotion.MinMaxReferencing,
        private val holder: PromotionViewHolder.PromotionWithChallengeHolder,
        private val context: Context) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // A floor of 10 gives "10", the label for 10, then the total text; format gets 0 when
        // floor is null.
        val effort = "${promotion.floor} ${holder.resourceMapper.format(context, promotion.prize, promotion.floor ?: 0)} ${context.getString(R.string.promos_effort_total)}"
        setStyledText(textView, effort, "fonts/SF-Regular.ttf", R.style.PromoListItemEffortNormal)
    }
}
