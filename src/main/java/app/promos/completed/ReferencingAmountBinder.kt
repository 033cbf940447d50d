/*
 * Writes a fixed minimum-referencing promotion's threshold into a TextView with a regular font,
 * followed by the label holder.resourceMapper.format returns for its prize and threshold.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.Promotion
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

internal class ReferencingAmountBinder(
        private val fixed: Promotion.MinReferencing.MinReferencingFixed,
        private val holder: PromotionViewHolder.PromotionWithRewardHolder,
        private val context: Context) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // A threshold of 4 gives "4 " followed by the label for 4; format gets 0 when threshold is
        // null.
        val points = "${fixed.threshold} ${holder.resourceMapper.format(context, fixed.prize, fixed.threshold ?: 0)}"
        setStyledText(textView, points, "fonts/SF-Regular.ttf", R.style.PromoListItemEffortNormal)
    }
}
