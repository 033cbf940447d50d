/*
 * Shows a list of Issue values as rows, each holding only the issue name, in a RecyclerView. A
 * tapped row is reported back through the listener with that Issue and its position in the list.
 */
package app.issues2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model4.Issue
import es.pelrevia.rentabilibar.R

class IssueAdapter(private val localList: List<Issue>, private val listener: (Issue, Int) -> Unit): RecyclerView.Adapter<IssueAdapter.IssueViewHolder>() {

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        holder.bind(localList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_issue, parent, false)
        return IssueViewHolder(itemView)
    }

    override fun getItemCount(): Int { return localList.size }

    inner class IssueViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val issueName: TextView = view.findViewById(R.id.tvIssueName)

        fun bind(issue: Issue, position: Int) {
            issueName.text = issue.name
            // The click listener is set again on every bind, so a recycled row reports the issue
            // and position it shows now, not the ones it held before.
            itemView.setOnClickListener { notifyClick(issue, position, it) }
        }

        private fun notifyClick(issue: Issue, position: Int, view: View) {
            listener(issue, position)
        }
    }
}
