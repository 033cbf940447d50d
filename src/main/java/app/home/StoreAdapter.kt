/*
 * Lists local stores through ListAdapter, which diffs each submitted list against the current one
 * using StoreDiffCallback, then binds each row's logo, name, discount label and code. A tap on a
 * row passes its store to storeClickListener.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreHomeItemBinding
import app.model4.LocalStores
import app.view.ext.toSpannedHtml
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

internal class StoreAdapter(
	private val storeClickListener: (storeMedia: LocalStores) -> Unit,
	val imageLoader: ImageLoader) : ListAdapter<LocalStores, StoreAdapter.StoreViewHolder>(StoreDiffCallback)
{

	override fun onBindViewHolder(holder: StoreViewHolder, position: Int)
	{
		val storeMedia = getItem(position)
		holder.bind(storeMedia)
		// itemView is binding.root, so this replaces the listener that bind set; both call
		// storeClickListener with the same store.
		holder.itemView.setOnClickListener { storeClickListener.invoke(storeMedia) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder
	{
		val binding = StoreHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return StoreViewHolder(binding)
	}

	inner class StoreViewHolder(private val binding: StoreHomeItemBinding) : RecyclerView.ViewHolder(binding.root)
	{

		fun bind(storeMedia: LocalStores)
		{
			imageLoader.load(binding.logo, storeMedia.photoHome, 150, R.drawable.placeholder_photo_rb)
			// The code view shows only for a non-empty code; a null discount, a null code or an
			// empty code hides it with GONE.
			binding.tvStorePromoCode.visibility = if (storeMedia.discount?.code?.isNotEmpty() == true) View.VISIBLE else View.GONE
			binding.tvStoreCategory.text = "Accede a tu distribuidor"
			binding.tvStoreName.text = storeMedia.name
			// The label is turned into styled text from HTML; a null discount leaves the text
			// null.
			binding.tvStorePromo.text = storeMedia.discount?.label?.toSpannedHtml()
			binding.tvStorePromoCode.text = storeMedia.discount?.code
			binding.root.setOnClickListener(View.OnClickListener { storeClickListener(storeMedia) })
		}
	}
}
