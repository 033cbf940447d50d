/*
 * Lists LocalStores entries in a RecyclerView and reports taps on a row through the
 * storeClickListener passed in. Submitted lists are diffed by StoreDiffCallback, which matches
 * rows by storeId and compares content by full equality. Each bind loads the store photo through
 * the ImageLoader, fills in the name, the fixed category and the HTML promo label, and shows the
 * promo-code card only when a code exists.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

import app.view.ext.HtmlFormatter

import app.binding.StoreItemBinding

import app.model4.LocalStores

class StoreAdapter(
    private val storeClickListener: (LocalStores) -> Unit,
    val imageLoader: ImageLoader
) : ListAdapter<LocalStores, StoreAdapter.StoreViewHolder>(StoreDiffCallback) {

    inner class StoreViewHolder(private val binding: StoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(storeMedia: LocalStores) {

            imageLoader.load(
                binding.logo,
                storeMedia.photo,
                150,
                R.drawable.placeholder_photo_rb
            )

            val promo = storeMedia.discount?.code
            // A null discount, a null code or an empty code all hide the promo-code card with
            // GONE, so the card takes no space.
            binding.cvStorePromoCode.visibility = if(promo.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.tvStoreCategory.text = "Distribuidor"
            binding.tvStoreName.text = storeMedia.name
            binding.tvStorePromo.text = storeMedia.discount?.label?.let { HtmlFormatter.fromHtml(it) }
            binding.tvStorePromoCode.text = promo
            // The listener captures this item, so a recycled row reports the store it currently
            // shows.
            binding.root.setOnClickListener {
                storeClickListener(storeMedia)
            }
        }
    }

    private object StoreDiffCallback : DiffUtil.ItemCallback<LocalStores>() {
        override fun areItemsTheSame(oldItem: LocalStores, newItem: LocalStores): Boolean =
            oldItem.storeId == newItem.storeId
        override fun areContentsTheSame(oldItem: LocalStores, newItem: LocalStores): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = StoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = getItem(position)
        holder.bind(store)
        // This replaces the listener set in bind with one that calls storeClickListener for the
        // same store.
        holder.itemView.setOnClickListener {
            storeClickListener(store)
        }
    }
}
