/*
 * Shows a fixed list of source transfers, one row per entry. Each bind clears the holder's text
 * before filling it.
 */
package points.transfer.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.Summary

class SourceSummaryAdapter(private val entries: List<Summary.SourceLocalTransfer>): RecyclerView.Adapter<SourceSummaryViewHolder>() {

    override fun onBindViewHolder(holder: SourceSummaryViewHolder, position: Int) {
        holder.clear()
        holder.bind(entries[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SourceSummaryViewHolder(parent)

    /**
     * Gives the holder its recycle hook before the base class handles the recycling.
     */
    override fun onViewRecycled(holder: SourceSummaryViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = entries.size
}
