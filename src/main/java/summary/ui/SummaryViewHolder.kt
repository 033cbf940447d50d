/*
 * Row holders for the purchases summary list: each subclass inflates its own layout, and the
 * adapter drives them with reset before each bind and recycle when a row is released. One subclass
 * fills a top reference row with its rank, name, details, units, two signed growth figures and an
 * image; the other renders a toggle row whose label, arrow and click action depend on whether the
 * list is collapsed. The click callbacks come from the adapter, which changes its item list and
 * refreshes.
 */
package summary.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.summary.SummaryItem
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.CountFormatter
import app.view.ext.setSignedAmount

/**
 * The private constructor restricts subclasses to those nested here; each one passes its own
 * layout and the image loader.
 */
abstract class SummaryViewHolder<T : SummaryItem> private constructor(
    group: ViewGroup,
    @LayoutRes layoutRes: Int,
    protected val imageLoader: ImageLoader
) : RecyclerView.ViewHolder(LayoutInflater.from(group.context).inflate(layoutRes, group, false)) {

    abstract fun recycle()

    abstract fun reset()

    abstract fun bind(entry: T, position: Int)

    class TopReferenceViewHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader
    ) : SummaryViewHolder<SummaryItem.TopReference>(parent, R.layout.row_purchases_summary_top_references, imageLoader) {

        private var positiveColor: Int = ContextCompat.getColor(parent.context, R.color.northTexasGreen)
        private var negativeColor: Int = ContextCompat.getColor(parent.context, R.color.toast_red)
        private var neutralColor: Int = ContextCompat.getColor(parent.context, R.color.outerSpace)

        override fun recycle() {
            // We don't have anything to recycle
        }

        // Every lookup is null-safe, so a layout lacking one of these views is tolerated; the
        // growth views also lose their arrow drawables, so a row rebound for another entry shows
        // no stale arrow.
        override fun reset() {
            this.itemView.findViewById<TextView>(R.id.topReferenceName)?.text = null
            this.itemView.findViewById<TextView>(R.id.topReferenceDetails)?.text = null
            this.itemView.findViewById<TextView>(R.id.topReferenceUnits)?.text = null
            this.itemView.findViewById<AppCompatTextView>(R.id.topReferencePrevPeriodGrowth)?.let { topReference ->
                topReference.text = null
                topReference.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            this.itemView.findViewById<AppCompatTextView>(R.id.topReferencePrevYearGrowth)?.let { topReference ->
                topReference.text = null
                topReference.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            this.itemView.findViewById<ImageView>(R.id.topReferenceImage)?.setImageDrawable(null)
        }

        @SuppressLint("SetTextI18n")
        override fun bind(entry: SummaryItem.TopReference, position: Int) {
            // Rank and name are joined into one line; e.g. position 3 gives a name line starting
            // with "3. ".
            this.itemView.findViewById<TextView>(R.id.topReferenceName)?.text = "${entry.position}. ${entry.name}"
            this.itemView.findViewById<TextView>(R.id.topReferenceDetails)?.text = "${entry.category} ${entry.capacity}"
            this.itemView.findViewById<TextView>(R.id.topReferenceUnits)?.text = "${CountFormatter.format(entry.units)} ${entry.unitMeasurement}"
            // Passes the percentage with up and down arrow drawables and positive and negative
            // colour resources to setSignedAmount, which applies them to this view.
            this.itemView.findViewById<AppCompatTextView>(R.id.topReferencePrevPeriodGrowth)?.let { topReferenceGroup ->
                topReferenceGroup.setSignedAmount(entry.prevPeriodGrowthPercentage, R.drawable.arrow_up_consum, R.drawable.arrow_down_consum, positiveColorResId = R.color.northTexasGreen, negativeColorResId = R.color.toast_red)
            }
            this.itemView.findViewById<AppCompatTextView>(R.id.topReferencePrevYearGrowth)?.let { topReferenceGroup ->
                topReferenceGroup.setSignedAmount(
                    entry.prevYearGrowthPercentage, R.drawable.arrow_up_consum, R.drawable.arrow_down_consum, positiveColorResId = R.color.northTexasGreen, negativeColorResId = R.color.toast_red
                )
            }
            // Image loading is delegated to the shared loader with the entry's URL.
            this.itemView.findViewById<ImageView>(R.id.topReferenceImage)?.let { imageLoader.load(it, entry.imageUrl, 50) }
        }
    }

    /**
     * The callbacks are the adapter's expand and collapse actions; the holder only chooses which
     * one a click triggers.
     */
    class ExpandCollapseViewHolder(
        parent: ViewGroup,
        imageLoader: ImageLoader,
        private val onExpandClicked: () -> Unit,
        private val onCollapseClicked: () -> Unit
    ) : SummaryViewHolder<SummaryItem.ExpandCollapse>(parent, R.layout.row_purchases_summary_expand_collapse, imageLoader) {
        override fun recycle() {
            // We don't have anything to recycle
        }

        override fun reset() {
            // We don't have anything to reset
        }

        /**
         * A collapsed entry shows the view-all label with a down arrow and expands on click; an
         * expanded one shows the view-less label with an up arrow and collapses. Replacing the
         * click listener on every bind keeps it in step with the entry's state.
         */
        override fun bind(entry: SummaryItem.ExpandCollapse, position: Int) {
            val clickListener: View.OnClickListener
            if (entry.collapsed) {
                this.itemView.findViewById<AppCompatTextView?>(R.id.expandCollapseLabel)?.let {
                    it.setText(R.string.common_viewAll)
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_red_down, 0)
                }
                clickListener = View.OnClickListener { onExpandClicked() }
            } else {
                this.itemView.findViewById<AppCompatTextView?>(R.id.expandCollapseLabel)?.let {
                    it.setText(R.string.common_viewLess)
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_red_top, 0)
                }
                clickListener = View.OnClickListener { onCollapseClicked() }
            }

            itemView.setOnClickListener(clickListener)
        }
    }
}
