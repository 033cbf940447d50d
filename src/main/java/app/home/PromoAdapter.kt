/*
 * Shows a fixed list of homepage content previews in a RecyclerView, building one PromoViewHolder
 * per row that shares this adapter's image loader and deeplink click callback.
 */
package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.Homepage
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

internal class PromoAdapter(
	private val imageLoader: ImageLoader,
	private val promos: List<Homepage.ContentPreview>,
	private val onPromoClicked: (deeplink: String) -> Unit) : RecyclerView.Adapter<PromoViewHolder>()
{
	override fun onBindViewHolder(holder: PromoViewHolder, position: Int)
	{
		// The holder's prepareBind hook is always called before bind writes the new position's
		// data.
		holder.prepareBind()
		holder.bind(promos[position], position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder
	{
		return PromoViewHolder(parent, imageLoader, onPromoClicked)
	}

	override fun onViewRecycled(holder: PromoViewHolder)
	{
		holder.onRecycled()
		super.onViewRecycled(holder)
	}

	override fun getItemCount(): Int
	{
		return promos.size
	}
}
