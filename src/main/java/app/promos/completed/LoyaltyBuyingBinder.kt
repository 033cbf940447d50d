/*
 * Builds a loyalty promotion's effort line and writes it into a TextView with a regular font. The
 * line is the buying string resource, then the bonus, then the label holder.resourceMapper.format
 * returns for the prize and bonus.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class LoyaltyBuyingBinder(
        private val context: Context,
        private val promotion: Promotion.Loyalty,
        private val holder: PromotionViewHolder.TimedPromotionHolder) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // A bonus of 3 yields the buying text, "3" and the label for 3; format gets 0 when bonus
        // is null.
        val effort = "${context.getString(R.string.promos_effort_buying)} ${promotion.bonus} ${holder.resourceMapper.format(context, promotion.prize, promotion.bonus ?: 0)}"
        setStyledText(textView, effort, "fonts/SF-Regular.ttf", R.style.PromoListItemEffortNormal)
    }
}
