/*
 * Shows a service issue with a comment box and a send button, built from the first problem's image
 * and description. Sending passes the issue, the selected local and the typed comment to
 * CreateIssuePresenter, which drives this fragment through IssueDetailView. On success the
 * presenter shows a modal whose accept button runs onSuccessAction. Each resume logs an
 * incident-detail analytics event.
 */
package app.ui5

import app.ui.common.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.Issue
import app.model4.LocalModel
import app.model4.TrackingModel
import app.navigation2.Navigator
import app.ui2.DialogHelper
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

class ServiceIssueDetailFragment : BaseFragment(), IssueDetailView {

    // region DI

    lateinit var imageLoader: ImageLoader
    lateinit var navigator: Navigator
    lateinit var presenter: CreateIssuePresenter
    lateinit var modalDialog: DialogHelper

    //endregion

    //region Class properties

    private val issueArgument: Issue
        get() = requireArguments().getParcelable(EXTRA_ISSUE)!!

    private val localArgument: LocalModel?
        get() = requireArguments().getParcelable(EXTRA_LOCAL)

    private lateinit var issue: Issue

    //endregion

    // region Overrides

    public var onSuccessAction : () -> Unit = {}
    override fun getLayoutResId(): Int = R.layout.fragment_service_issue_detail

    //endregion

    //region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the send button is wired, so presenter callbacks reach this view.
        presenter.attachView(this)

        // Cached in a lateinit so that bindIssue and the submit handler share one copy of the
        // issue.
        issue = issueArgument
        bindIssue()
    }

    /**
     * Logs on every resume, not just the first display, and reads the issue straight from the
     * arguments.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventIncidentDetail(), paramsList = listOf(
                TrackingModel("nombre", issueArgument.name),
                TrackingModel("pk_id", localArgument?.pdvId),
            ))
        }
    }

    //endregion

    //region Private

    private fun bindIssue() {
        // Only the first problem is shown. With no problems the image loader gets null and the
        // description is set to null, which leaves it empty.
        requireView().findViewById<ImageView>(ResourceIds.imgIssue)?.let {
            imageLoader.load(it, issue.problems?.firstOrNull()?.image, 150)
        }
        requireView().findViewById<TextView>(ResourceIds.tvIssueName)?.text = (issue.name)
        requireView().findViewById<TextView>(ResourceIds.tvIssueDescription)?.text = issue.problems?.firstOrNull()?.description
        requireView().findViewById<Button>(ResourceIds.btnSend)?.apply {
            setOnClickListener { onSubmitClicked(it) }
        }
    }

    private fun onSubmitClicked(view: View) {
        // A missing field or null text sends an empty comment.
        val message: String = requireView().findViewById<AppCompatEditText>(ResourceIds.etComments)?.text?.toString() ?: ""
        presenter.createIssue(issue, localArgument, message)
    }

    /**
     * Called by the presenter once creation succeeds; it does nothing if the fragment is detached
     * from its activity.
     */
    override fun showSuccessModal() {
        activity?.let {
            modalDialog.showDialog(
                context = it,
                type = DialogType.SUCCESS,
                title = this.getString(R.string.common_congratulations),
                message = this.getString(R.string.issue_service_successModal_description),
                acceptButtonText = this.getString(R.string.alert_button_close),
                acceptButtonAction = { onSuccessAction() },
            )
        }
    }

    // endregion


    //region Static

    companion object {

        private const val EXTRA_LOCAL = "extra_local"
        private const val EXTRA_ISSUE = "extra_issues"

        /**
         * Return a new instance of the fragment
         *
         * @param issue          Issue to show
         * @param local          Local selected
         *
         * @return new instance of [ServiceIssueDetailFragment]
         */
        fun newInstance(issue: Issue, local: LocalModel?) =
            ServiceIssueDetailFragment().apply {
                // Issue and local go into the arguments bundle that the getters above read back.
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ISSUE, issue)
                    putParcelable(EXTRA_LOCAL, local)
                }
            }
    }

    //endregion
}
