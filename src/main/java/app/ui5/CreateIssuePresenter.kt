/*
 * Turns a submitted issue form into a create-issue request. The view shows loading, then the use
 * case is filled in and run. On success the view hides loading and shows the success modal.
 */
package app.ui5

import app.model4.CreateIssue
import app.model4.DomainModel
import app.model4.Issue
import app.model4.LocalModel
import app.model6.CreateIssueResult
import android.app.Activity
import app.ui.common.BaseActivity
import app.ui.common.BasePresenter
import app.usecases.CreateIssueUseCase

class CreateIssuePresenter(private var createIssueInteractor: CreateIssueUseCase<CreateIssueResult>) :
    BasePresenter<IssueDetailView>() {
    override fun onViewAttached() {
    }

    fun createIssue(issue: Issue, local: LocalModel?, comments: String) {
        view.showLoading()
        // A missing local or issue type is sent as an empty string rather than null.
        createIssueInteractor.createIssue = CreateIssue(idPremise = local?.id ?: "",
            details = comments,
            reason = issue.type ?: "")
        execute(createIssueInteractor, ::onCreateSuccess)
    }

    private fun onCreateSuccess(createIssueResponse: DomainModel) {
        view.hideLoading()
        view.showSuccessModal()
    }

    /**
     * The issue is sent: the form closes, taking down the keyboard its message field opened.
     */
    fun close(activity: Activity) {
        (activity as? BaseActivity)?.hideKeyboard()
    }
}
