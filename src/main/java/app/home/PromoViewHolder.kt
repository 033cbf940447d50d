/*
 * Inflates one promotion row and fills it from a homepage content preview with an icon, title and
 * subtitle, and makes a tap on the row pass the preview's deeplink to the callback.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.Homepage
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class PromoViewHolder(
	parent: ViewGroup,
	private val imageLoader: ImageLoader,
	private val onPromoClicked: (deeplink: String) -> Unit) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_home_promotions, parent, false))
{
	fun onRecycled()
	{

	}

	fun prepareBind()
	{

	}

	fun bind(promo: Homepage.ContentPreview, position: Int)
	{
		// The safe call skips image loading when the layout has no view with this id; the 50 is
		// passed to the loader as given.
		itemView.findViewById<ImageView>(ResourceIds.iconPromotion)?.let { iconPromotion -> imageLoader.load(iconPromotion, promo.photoUrl, 50) }
		itemView.findViewById<TextView>(ResourceIds.title).text = promo.title
		itemView.findViewById<TextView>(ResourceIds.subtitle).text = promo.subtitle
		// A null deeplink is sent as an empty string, so the callback never receives null.
		itemView.setOnClickListener { onPromoClicked.invoke(promo.deeplink.orEmpty()) }
	}
}
