package es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue

import app.ui.common.BasePresenter
import app.model6.CreateIssueResult
import app.model4.CreateIssue
import app.model4.DomainModel
import app.model4.Issue
import app.model4.LocalModel
import app.interactor.common.Interactor
import javax.inject.Inject

class CreateIssuePresenter @Inject constructor(
    private val createIssueInteractor: Interactor<CreateIssueResult>
) : BasePresenter<CreateIssueView>() {

    private var issue: Issue? = null
    private var local: LocalModel? = null

    override fun onStart() {
    }

    fun setIssue(issue: Issue?) {
        this.issue = issue
    }

    fun setLocal(local: LocalModel?) {
        this.local = local
    }

    fun submitIssue() {
        view.hideLoading()
        createIssueInteractor.execute(
            CreateIssue(local?.id.orEmpty(), view.getIssueTitle(), issue?.type.orEmpty())
        )

        subscribe(createIssueInteractor, this::onCreateSuccess)
    }

    private fun onCreateSuccess(response: DomainModel) {
        view.showLoading2()
        view.submitIssue()
    }
}
