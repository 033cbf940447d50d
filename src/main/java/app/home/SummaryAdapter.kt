/*
 * Shows a fixed list of news previews with a single view type, one NewsViewHolder per row.
 */
package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model4.Homepage
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class SummaryAdapter(private val imageLoader: ImageLoader, private val news: List<Homepage.ContentPreview>,
                     private val onNewClicked: (String) -> Unit): RecyclerView.Adapter<NewsViewHolder>() {

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.prepare()
        // Each bind runs prepare first, then fills the row from the preview at that position.
        holder.bind(promo = news[position], position)
    }

    /**
     * The viewType argument is ignored because every row uses the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(parent, imageLoader, onNewClicked)
    }

    override fun onViewRecycled(holder: NewsViewHolder) {
        // Clearing runs before the superclass handles the recycled holder.
        holder.clear()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = news.count()
}
