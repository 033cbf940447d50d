/*
 * Writes a min-max promotion's limit into a TextView with a regular font, followed by the label
 * holder.resourceMapper.format returns for the prize and limit, and then the month string
 * resource.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class MinMaxMonthBinder(
        private val promotion: Promotion.MinMaxReferencing,
        private val holder: PromotionViewHolder.PromotionWithChallengeHolder,
        private val context: Context) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // A limit of 2 reads "2", the label for 2, then the month text; format gets 0 when limit
        // is null.
        val month = "${promotion.limit} ${holder.resourceMapper.format(context, promotion.prize, promotion.limit ?: 0)} ${context.getString(R.string.promos_effort_month)}"
        setStyledText(textView, month, "fonts/SF-Regular.ttf", R.style.PromoListItemEffortNormal)
    }
}
