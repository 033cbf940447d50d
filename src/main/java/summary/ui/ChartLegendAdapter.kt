/*
 * Lists chart legend entries in a RecyclerView, one row per entry, each built by the chart legend
 * view holder.
 */
package summary.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary.ChartLegendEntry

class ChartLegendAdapter(
    private val entries: List<ChartLegendEntry>
) : RecyclerView.Adapter<LegendViewHolder<ChartLegendEntry>>() {

    override fun onBindViewHolder(holder: LegendViewHolder<ChartLegendEntry>, position: Int) {
        // Clears the previous entry's colour and label before binding, since holders are reused
        // across positions.
        holder.reset()
        holder.bind(entries[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder<ChartLegendEntry> =
        LegendViewHolder.ChartLegendViewHolder(parent)

    override fun onViewRecycled(holder: LegendViewHolder<ChartLegendEntry>) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    override fun getItemCount() = entries.size
}
