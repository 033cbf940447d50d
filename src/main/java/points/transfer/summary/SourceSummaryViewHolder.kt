/*
 * Inflates one source row and fills it with the local's name and the points it gives up. The row
 * is inflated without attaching it to the parent, because RecyclerView attaches it itself.
 */
package points.transfer.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.view.ext.setPrefixSuffixText
import app.view.ext.toCount
import es.pelrevia.rentabilibar.R
import model.Summary

class SourceSummaryViewHolder(
    parent: ViewGroup,
): RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_points_transfer_source_summary, parent, false)
) {

    fun recycle() {
        /* do nothing */
    }

    /**
     * Nulls both texts so a reused row starts empty. The safe call skips a view the layout lacks.
     */
    fun clear() {
        itemView.findViewById<AppCompatTextView?>(
            ResourceIds.textSourceLocalName,
        )?.text = null
        itemView.findViewById<AppCompatTextView?>(
            ResourceIds.textSourcePoints,
        )?.text = null
    }

    /**
     * Points show with a leading minus because they leave this source. For example, 200 gives
     * "-200 PTS", formatted by toCount, in bold over the regular suffix.
     */
    fun bind(entry: Summary.SourceLocalTransfer, position: Int) {
        itemView.findViewById<AppCompatTextView?>(
            ResourceIds.textSourceLocalName,
        )?.text = entry.name

        itemView.findViewById<AppCompatTextView?>(ResourceIds.textSourcePoints)?.setPrefixSuffixText(
            prefixText = "-${entry.pointsToTransfer.toCount()}",
            prefixFontDimen = R.style.TextSize15,
            prefixFontPath = "fonts/Pelrevia-Bold.ttf",
            suffixText = " PTS",
            suffixFontDimen = R.style.TextSize15,
            suffixFontPath = "fonts/Pelrevia-Regular.ttf",
            textColorRes = R.color.dim_grey
        )
    }
}
