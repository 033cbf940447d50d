/*
 * Shows a mixed list of PromoItems, choosing a PromotionViewHolder2 subclass for each item's
 * PromotionType. The view type is the type's enum ordinal: getItemViewType produces it and
 * onCreateViewHolder turns it back into the enum, so the two stay in step. Holders are cleared
 * before each bind and told when they are recycled.
 */
package app.promos.completed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.promo.ui.DomainPromotion.PromotionType
import app.promo.ui.PromoItem
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class PromotionsAdapter2(
    private val promotions: List<PromoItem>,
    private val imageLoader: ImageLoader,
    private val onPromotionClicked: (PromoItem, Int) -> Unit
) : RecyclerView.Adapter<PromotionViewHolder2<PromoItem>>() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder2<PromoItem> {
        // The when has no else branch, so a new PromotionType constant needs a branch here; the
        // cast lets one adapter hold every subclass.
        return PromotionType.values()[viewType]
            .let {
                when (it) {
                    PromotionType.VOLUMETRY -> PromotionViewHolder2.SimplePromotionHolder(parent, imageLoader, onPromotionClicked)
                    PromotionType.MIN_REFERENCING -> PromotionViewHolder2.MultiPromotionHolder(parent, imageLoader, onPromotionClicked)
                    PromotionType.MIN_MAX_REFERENCING -> PromotionViewHolder2.DoubleRewardHolder(parent, imageLoader, onPromotionClicked)
                    PromotionType.LOYALTY -> PromotionViewHolder2.SubscriptionHolder(parent, imageLoader, onPromotionClicked)
                    PromotionType.WINNER_TIME -> PromotionViewHolder2.WinnerTimeHolder(parent, imageLoader, onPromotionClicked)
                    PromotionType.CONTEST -> PromotionViewHolder2.GiftListHolder(parent, imageLoader, onPromotionClicked)
                    PromotionType.DIRECT_GIFT -> PromotionViewHolder2.GiftBannerHolder(parent, imageLoader, onPromotionClicked)
                    PromotionType.MICROPLAN -> PromotionViewHolder2.MicroplanHolder(parent, imageLoader, onPromotionClicked)
                }
            } as PromotionViewHolder2<PromoItem>
    }

    override fun onBindViewHolder(holder: PromotionViewHolder2<PromoItem>, position: Int) {
        // Clearing first removes whatever a previous item left in a reused holder.
        holder.clearViews()
        val item = promotions[position]
        holder.bindPromotion(item, position)
    }

    override fun onViewRecycled(holder: PromotionViewHolder2<PromoItem>) {
        // The holder's own cleanup runs before the base class handles recycling.
        holder.onRecycle()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return promotions.size
    }

    override fun getItemViewType(position: Int): Int {
        // An item with a null type throws here through !!.
        return promotions[position].type!!.ordinal
    }
}
