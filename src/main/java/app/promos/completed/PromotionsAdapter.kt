/*
 * Shows a fixed list of promotions in a RecyclerView and picks a holder subclass for each
 * promotion type. getItemViewType turns each promotion's type into its enum ordinal, and
 * onCreateViewHolder maps that number back through PromotionType.values() to a holder. Every
 * holder gets the same image loader and click callback. Binding clears a holder before filling it,
 * and recycling detaches it.
 */
package app.promos.completed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.promo.ui.Promotion
import app.promo.ui.DomainPromotion.PromotionType
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

internal class PromotionsAdapter(
        private val promotions: List<Promotion>,
        private val imageLoader: ImageLoader,
        private val onPromotionClicked: (promotion: Promotion, position: Int) -> Unit) : RecyclerView.Adapter<PromotionViewHolder<Promotion>>() {

    override fun onBindViewHolder(holder: PromotionViewHolder<Promotion>, position: Int) {
        // Clearing first stops content from the promotion this holder showed at an earlier
        // position from staying visible once the new one is bound.
        holder.clearContent()
        holder.bind(promotions[position], position)
    }

    /**
     * The cast is needed because the holder subclasses are not typed as
     * PromotionViewHolder<Promotion>. The when covers every PromotionType constant, so a new
     * constant fails compilation until it is given a holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder<Promotion> =
        when (PromotionType.values()[viewType]) {
            PromotionType.VOLUMETRY ->
                PromotionViewHolder.PromotionWithPrizesHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
            PromotionType.MIN_REFERENCING ->
                PromotionViewHolder.PromotionWithRewardHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
            PromotionType.MIN_MAX_REFERENCING ->
                PromotionViewHolder.PromotionWithChallengeHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
            PromotionType.LOYALTY ->
                PromotionViewHolder.TimedPromotionHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
            PromotionType.WINNER_TIME ->
                PromotionViewHolder.GiftRequestPromotionHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
            PromotionType.CONTEST ->
                PromotionViewHolder.GiftListPromotionHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
            PromotionType.DIRECT_GIFT ->
                PromotionViewHolder.NullableColorGiftHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
            PromotionType.MICROPLAN ->
                PromotionViewHolder.MicroplanPromotionHolder(parent, imageLoader, onPromotionClicked) as PromotionViewHolder<Promotion>
        }

    override fun onViewRecycled(holder: PromotionViewHolder<Promotion>) {
        // onDetach is called on each holder as it is recycled, before the superclass hook runs.
        holder.onDetach()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int =
        promotions.size

    override fun getItemViewType(position: Int): Int =
        promotions[position].type!!.ordinal

}
