/*
 * Shows the promo's gifts as photo-only cards. Each card loads the gift photo as a circle, and no
 * name or quantity is shown.
 */
package promo.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.PromoModel
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

/**
 * The list is read on each bind and not copied, so a change to it needs a notify call before the
 * cards update.
 */
class PrizeCardAdapter(
    private val prizes: List<PromoModel.Gifts>,
    val imageLoader: ImageLoader
) : RecyclerView.Adapter<PrizeCardAdapter.PrizeCardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeCardViewHolder {
        return PrizeCardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_gifts_activation_promo_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PrizeCardViewHolder, position: Int) {
        holder.bind(prizes[position])
    }

    override fun getItemCount(): Int = prizes.size

    inner class PrizeCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageGift = itemView.findViewById<ImageView>(ResourceIds.imageGift)

        /**
         * Only the image is bound. A recycled card is overwritten by the new load for its new
         * gift.
         */
        fun bind(prize: PromoModel.Gifts) {
            imageLoader.loadCircular(imageGift, prize.photo, 50)
        }
    }
}
