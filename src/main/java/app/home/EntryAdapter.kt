/*
 * Shows a fixed list of Summary entries in a RecyclerView, using one holder class for each entry
 * type. getItemViewType passes the type's ordinal, onCreateViewHolder turns it back into the type,
 * binding prepares and then fills a holder, and recycling clears it.
 */
package app.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class EntryAdapter(
    private val imageLoader: ImageLoader,
    private val entries: List<Summary>
) : RecyclerView.Adapter<SummaryViewHolder<Summary>>() {

    override fun onBindViewHolder(holder: SummaryViewHolder<Summary>, position: Int) {
        holder.prepare()
        holder.bind(entries[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SummaryViewHolder<Summary> {
        // This lookup only works because getItemViewType always returns an ordinal of this same
        // enum.
        val type = Summary.SummaryType.values()[viewType]
        return when (type) {
            Summary.SummaryType.SALES -> SummaryViewHolder.SalesViewHolder(parent, imageLoader)
            Summary.SummaryType.TOP_REFERENCE -> SummaryViewHolder.TopReferenceViewHolder(parent, imageLoader)
            Summary.SummaryType.REFERENCES -> SummaryViewHolder.ReferencesViewHolder(parent, imageLoader)
        }
    }

    override fun onViewRecycled(holder: SummaryViewHolder<Summary>) {
        // Clears the holder before the superclass handles the recycled view.
        holder.clear()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = entries.size

    override fun getItemViewType(position: Int) = entries[position].type.ordinal
}
