/*
 * Binds points-history rows into a RecyclerView, showing date, subject, point count and an
 * optional gift status. onBindViewHolder reads each PointsListModel and, when a status code
 * exists, maps it through GiftStatusMapper to an uppercase label shown after a "status: " prefix
 * in two styles and fonts. If a note is also present, tapping the status passes that note to
 * onGiftDetailClicked. Each holder looks up its four TextViews once, when it is created.
 */
package points.history

import app.common.apiDateToDisplay
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import kn.GiftStatusMapper
import app.model4.PointsListModel
import app.view.ext.TextStyler
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R
import java.util.Locale

class PointsAdapter(
    private val points: List<PointsListModel>,
    private val onGiftDetailClicked: (String) -> Unit
) : RecyclerView.Adapter<PointsAdapter.PointsViewHolder>() {

    override fun getItemCount(): Int = points.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_profile_historical_points, parent, false)
        return PointsViewHolder(view)
    }

    override fun onBindViewHolder(holder: PointsViewHolder, position: Int) {
        val point = points[position]

        // A null date sets null text instead of keeping the recycled row's old date.
        holder.dateView.text = point.date?.let { it.apiDateToDisplay() }
        holder.subjectView.text = point.subject
        // A row with 25 points shows "25 ptos".
        holder.pointsView.text = "${point.points} ptos"

        if (point.status != null) {
            val statusContext = holder.statusView.context
            val status = GiftStatusMapper.fromCode(point.status)
            val statusLabel = holder.statusView.context.getString(GiftStatusMapper.getStatusLabelRes(status)).uppercase(Locale.getDefault())
            TextStyler.setPrefixSuffixText(holder.statusView,
                statusContext.getString(R.string.common_status_upper) + ": ", statusLabel,
                R.style.TextSize11, "fonts/Pelrevia-Regular.ttf", R.style.TextSize11Red, "fonts/Pelrevia-Bold.ttf")

            if (point.note != null) {
                holder.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_detail, 0)
                holder.statusView.setOnClickListener {
                    onGiftDetailClicked(point.note!!)
                }
            } else {
                // Clears the icon and listener, so a recycled row that had a note doesn't stay
                // clickable.
                holder.statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                holder.statusView.setOnClickListener(null)
            }

            ViewVisibility.show(holder.statusView)
        } else {
            // Hiding is needed because holders are reused; without it a row with no status could
            // show an earlier row's status.
            ViewVisibility.hide(holder.statusView)
        }
    }

    inner class PointsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateView: TextView = view.findViewById(ResourceIds.tvDate)
        val subjectView: TextView = view.findViewById(ResourceIds.tvSubject)
        val pointsView: TextView = view.findViewById(ResourceIds.tvPoints)
        val statusView: TextView = view.findViewById(ResourceIds.textStatus)
    }
}
