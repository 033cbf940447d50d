/*
 * Lists the promo's gifts as rows. Each row shows a round photo and a label built from the gift's
 * name and quantity, and the label can take a custom text colour.
 */
package promo.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.PromoModel
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class PrizeAdapter(
    private val prizes: ArrayList<PromoModel.Gifts>,
    val imageLoader: ImageLoader,
    val color: String?
) : RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        return PrizeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_gifts_activation_promo, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        holder.bind(prizes[position])
    }

    override fun getItemCount(): Int = prizes.size

    inner class PrizeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageGift = itemView.findViewById<ImageView>(ResourceIds.imageGift)
        private val textPrize = itemView.findViewById<TextView>(ResourceIds.textPrize)

        fun bind(prize: PromoModel.Gifts) {
            // The photo is loaded as a circle through the shared ImageLoader.
            imageLoader.loadCircular(imageGift, prize.photo, 50)
            val unit =
                if ((prize.quantity ?: 0) > 1) "unidades" else "unidad"
            textPrize.text = "${prize.name} (${prize.quantity} $unit)"
            // The colour is set only when one was given. Color.parseColor throws
            // IllegalArgumentException for a string it cannot read.
            color?.let { textPrize.setTextColor(Color.parseColor(it)) }
        }
    }
}
