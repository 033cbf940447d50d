/*
 * Inflates one news row and fills its image, title and subtitle from a homepage content preview,
 * forwarding the preview's deeplink to a click callback. SummaryAdapter calls prepare before each
 * bind and clear on recycling; both are empty here.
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

class NewsViewHolder(parent: ViewGroup, private val imageLoader: ImageLoader, private val onNewClicked: (String) -> Unit):
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_home_news, parent, false)) {

    fun clear() { }

    fun prepare() { }

    fun bind(promo: Homepage.ContentPreview, position: Int) {
        // A missing image view is skipped, but the title and subtitle views are required.
        itemView.findViewById<ImageView>(ResourceIds.newsImage)?.let { imageView -> imageLoader.load(imageView, promo.photoUrl, 50) }
        itemView.findViewById<TextView>(ResourceIds.titleText).text = promo.title
        itemView.findViewById<TextView>(ResourceIds.subtitleText).text = promo.subtitle

        // The listener is replaced on every bind, so a recycled row reports its current item; a
        // null deeplink is passed as an empty string.
        itemView.setOnClickListener { onNewClicked(promo.deeplink.orEmpty()) }
    }
}
