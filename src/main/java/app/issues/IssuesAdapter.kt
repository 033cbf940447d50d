/*
 * Lists pending issues in a RecyclerView, one row each with a formatted date, the issue details
 * and a remove icon. Tapping the icon reports the issue's id to the listener. A null list is shown
 * as empty.
 */
package app.issues

import app.common.isoDateTimeToDisplay
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model4.PendingIssueModel
import es.pelrevia.rentabilibar.R

class IssuesAdapter(
    private val items: List<PendingIssueModel>?,
    private val listener: InjectableScreen
) : RecyclerView.Adapter<IssuesAdapter.IssueViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder, which always runs before a holder is bound.
     */
    private lateinit var context: Context

    inner class IssueViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val dateView: TextView = view.findViewById(R.id.tvDate)
        val issueNameView: TextView = view.findViewById(R.id.tvIssueName)
        val removeView: ImageView = view.findViewById(R.id.ivRemoveIssue)
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): IssueViewHolder {
        context = parent.context
        return IssueViewHolder(
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_issues_in_progress, parent, false)
        )
    }

    /**
     * A null list reports zero rows, so onBindViewHolder is never reached with a null list.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(
            holder: IssuesAdapter.IssueViewHolder,
            position: Int
    ) {
        val task = items?.get(position)
        // A missing date leaves the text null, so the date view shows nothing.
        holder.dateView.text = task?.date?.let { it.isoDateTimeToDisplay() }
        holder.issueNameView.text = task?.details
        // A missing id is reported as an empty string, so the listener always gets a non-null
        // value.
        holder.removeView.setOnClickListener { listener.onRemoveIssueRequested(task?.id ?: "") }
    }
}
