/*
 * Adapter for the top references list that can hide entries past the fourth behind a toggle row.
 * It keeps its own mutable copy of the references with an ExpandCollapse item inserted, and
 * getItemCount limits the display to five rows while collapsed. The toggle holder calls back
 * expandList or collapseList, which move the toggle row, change the count and refresh everything.
 */
package summary.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary.SummaryItem
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class TopReferencesAdapter(topReferences: List<SummaryItem.TopReference>, private val imageLoader: ImageLoader) :
    RecyclerView.Adapter<SummaryViewHolder<SummaryItem>>() {

    companion object

    private val items: MutableList<SummaryItem> = topReferences.toMutableList()

    /**
     * Five while collapsed (four references plus the toggle), null when expanded or when there are
     * four or fewer references, meaning every item is shown.
     */
    private var collapsedCount: Int? = null

    init {
        // Example: 7 references become 8 items with the toggle at index 4, and only items 0 to 4
        // are shown.
        if (topReferences.size > 4) {
            items.add(4, SummaryItem.ExpandCollapse(collapsed = true))
            collapsedCount = 5
        } else {
            // With four or fewer references, the last one drops its separator; an empty list has
            // none (a format with no purchases).
            val lastTopReference = items.lastOrNull() as? SummaryItem.TopReference
            lastTopReference?.shouldShowSeparator = false
        }
    }

    private fun collapseList() {
        collapsedCount = 5
        removeExpandCollapseRows()
        items.add(4, SummaryItem.ExpandCollapse(collapsed = true))
        notifyDataSetChanged()
    }

    private fun expandList() {
        collapsedCount = null
        removeExpandCollapseRows()
        // Appends the toggle after the last reference so it sits at the bottom while every row is
        // shown.
        items.add(items.size, SummaryItem.ExpandCollapse(collapsed = false))
        notifyDataSetChanged()
    }

    private fun removeExpandCollapseRows() {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            if (iterator.next() is SummaryItem.ExpandCollapse) iterator.remove()
        }
    }

    override fun onBindViewHolder(holder: SummaryViewHolder<SummaryItem>, position: Int) {
        holder.reset()
        holder.bind(items[position], position)
    }

    override fun getItemCount() = collapsedCount ?: items.size

    override fun getItemViewType(position: Int) = items[position].type.ordinal

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder<SummaryItem> {
        // viewType is the RowType ordinal returned by getItemViewType, so indexing values() maps
        // it back to the row type.
        val viewHolder: SummaryViewHolder<*> = when (SummaryItem.RowType.values()[viewType]) {
            SummaryItem.RowType.TOP_REFERENCE -> SummaryViewHolder.TopReferenceViewHolder(parent, imageLoader)
            SummaryItem.RowType.EXPAND_COLLAPSE -> SummaryViewHolder.ExpandCollapseViewHolder(
                parent,
                imageLoader,
                ::expandList,
                ::collapseList
            )
        }
        return viewHolder as SummaryViewHolder<SummaryItem>
    }

    override fun onViewRecycled(holder: SummaryViewHolder<SummaryItem>) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
