/*
 * Builds the loyalty buy-effort line: the buy-effort label, a space, then the holder's formatted
 * amount for the item's format, shown with the regular font and normal effort style.
 */
package app.promos.completed

import android.content.Context
import android.widget.TextView
import app.promo.ui.PromoItem
import app.view.ext.TextStyler.setStyledText
import es.pelrevia.rentabilibar.R

class LoyaltyBuyEffortStyler(private val context: Context, private val holder: PromotionViewHolder2.SubscriptionHolder, private val item: PromoItem.LoyaltyPromoItem) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        val text = context.getString(R.string.promos_effort_buy) + " " + holder.formatter.formatAmount(context, item.format)
        setStyledText(textView, text,
            "fonts/SF-Regular.ttf", R.style.PromoListItemEffortNormal)

    }
}
