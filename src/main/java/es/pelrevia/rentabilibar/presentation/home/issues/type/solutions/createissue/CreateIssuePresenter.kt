/*
 * Keeps the issue and local handed over by the activity. On submit it builds a CreateIssue request
 * from them plus the typed title and runs the use case through BasePresenter.execute. On success
 * it hides loading and tells the view to confirm.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue

import app.ui.common.BasePresenter
import app.model6.CreateIssueResult
import app.model4.CreateIssue
import app.model4.DomainModel
import app.model4.Issue
import app.model4.LocalModel
import app.interactor.common.Interactor
import app.usecases.CreateIssueUseCase
import javax.inject.Inject

class CreateIssuePresenter @Inject constructor(
    private val createIssueInteractor: CreateIssueUseCase<CreateIssueResult>
) : BasePresenter<CreateIssueView>() {

    private var issue: Issue? = null
    private var local: LocalModel? = null

    override fun onViewAttached() {
    }

    fun setIssue(issue: Issue?) {
        this.issue = issue
    }

    fun setLocal(local: LocalModel?) {
        this.local = local
    }

    /**
     * It shows loading first, then fills the shared use-case field, which has to be set before
     * execute runs it.
     */
    fun submitIssue() {
        view.showLoading()
        // Missing values become empty strings. For example, a null local gives CreateIssue("",
        // title, type).
        createIssueInteractor.createIssue =
            CreateIssue(local?.id.orEmpty(), view.getIssueTitle(), issue?.type.orEmpty())

        execute(createIssueInteractor, this::onCreateSuccess)
    }

    /**
     * The response content is ignored; completion alone triggers the confirmation.
     */
    private fun onCreateSuccess(response: DomainModel) {
        view.hideLoading()
        view.submitIssue()
    }
}
