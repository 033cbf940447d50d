/*
 * Row holders for a chart legend: the abstract base inflates the given layout into the parent
 * without attaching it, and the adapter calls reset then bind for each position and recycle when
 * the row is released. The single subclass paints a colour swatch and a text label.
 */
package summary.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.summary.ChartLegendEntry
import es.pelrevia.rentabilibar.R

abstract class LegendViewHolder<T : ChartLegendEntry> private constructor(group: ViewGroup, @LayoutRes layoutRes: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(layoutRes, group, false)) {

    abstract fun recycle()

    abstract fun reset()

    abstract fun bind(entry: T, position: Int)

    /**
     * The private base constructor means only classes nested in the base, like this one, can
     * extend it.
     */
    class ChartLegendViewHolder(parent: ViewGroup) : LegendViewHolder<ChartLegendEntry>(parent, R.layout.row_puchases_summary_chart_legend) {

        override fun recycle() {
            // We don't have anything to recycle
        }

        override fun reset() {
            this.itemView.findViewById<View>(R.id.legendColor).setBackgroundColor(Color.TRANSPARENT)
            this.itemView.findViewById<AppCompatTextView>(R.id.legendLabel).text = null
        }

        @SuppressLint("SetTextI18n")
        override fun bind(entry: ChartLegendEntry, position: Int) {
            this.itemView.findViewById<View>(R.id.legendColor).setBackgroundColor(entry.color)
            this.itemView.findViewById<AppCompatTextView>(R.id.legendLabel).text = entry.label
        }
    }
}
