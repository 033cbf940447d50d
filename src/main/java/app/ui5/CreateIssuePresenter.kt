package app.ui5

import app.model4.CreateIssue
import app.model4.DomainModel
import app.model4.Issue
import app.model4.LocalModel
import app.model6.CreateIssueResult
import app.ui.common.BasePresenter
import app.usecases.CreateIssueUseCase

class CreateIssuePresenter(private var createIssueInteractor: CreateIssueUseCase<CreateIssueResult>) :
    BasePresenter<IssueDetailView>() {
    override fun onViewAttached() {
    }

    fun createIssue(issue: Issue, local: LocalModel?, comments: String) {
        view.showLoading()
        // A missing local or issue type is sent as an empty string rather than null.
        createIssueInteractor.createIssue = CreateIssue(pkId = local?.id ?: "",
            comments = comments,
            taxonomyId = issue.type ?: "")
        execute(createIssueInteractor, ::onCreateSuccess)
    }

    /**
     * The response content is ignored; success only ends loading and shows the modal.
     */
    private fun onCreateSuccess(createIssueResponse: DomainModel) {
        view.hideLoading()
        view.showSuccessModal()
    }
}
