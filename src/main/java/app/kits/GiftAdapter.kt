/*
 * Shows a fixed list of promo gifts, one footer card per entry, with onBindViewHolder passing the
 * entry at the position to GiftViewHolder.bind. Each card takes its title, name, description and
 * photo from its gift, and the photo is loaded through the shared ImageLoader.
 */
package app.kits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftPromoFooterBinding
import app.model4.PromoModel
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class GiftAdapter(
    private val giftsList: List<PromoModel.Gifts>,
    private val onClickListener: () -> Unit,
    private val imageLoader: ImageLoader,
) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

    inner class GiftViewHolder(private val binding: GiftPromoFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(gift: PromoModel.Gifts) {
            // A null title falls back to a fixed Spanish caption, while name and description are
            // set as they come.
            binding.titleTextView.text = gift.title ?: "Regalo en esta promoción"
            binding.subtitleTextView.text = gift.name
            binding.textTextView.text = gift.description
            // The image view is made visible on every bind, before its photo is loaded.
            ViewVisibility.show(binding.imageImageView)
            imageLoader.load(binding.imageImageView, gift.photo, 50)
        }
    }

     override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
         holder.bind(giftsList[position])
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
         val binding = GiftPromoFooterBinding.inflate(
             LayoutInflater.from(parent.context),
             parent, false
         )
         return GiftViewHolder(binding)
     }

     override fun getItemCount(): Int {
         return giftsList.size
     }
}
