/*
 * Holds the issue list received from the screen, shows it when the view attaches, and removes
 * issues through RemoveIssueInteractor. The list is kept as state so that a successful removal can
 * edit it and redraw the view.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.progress

import app.ui.common.BasePresenter

import app.interactor.common.Interactor
import app.usecases.RemoveIssueInteractor

import javax.inject.Inject

import app.model4.DomainModel
import app.model4.PendingIssueModel

import app.model6.RemoveIssueResult

class IssuesInProgressPresenter @Inject constructor(
    private val removeIssueInteractor: RemoveIssueInteractor
) : BasePresenter<IssuesInProgressView>() {

    private var issues: MutableList<PendingIssueModel>? = null

    fun setIssues(issues: MutableList<PendingIssueModel>?) {
        this.issues = issues
    }

    override fun onViewAttached() {
        view.showIssues(issues)
    }

    fun removeIssue(idIssue: String) {
        view.showLoading()
        removeIssueInteractor.setIssueId(idIssue)
        execute(removeIssueInteractor, ::onSuccessRemove)
    }

    // Drops the removed issue from the cached list and redraws it.
    private fun onSuccessRemove(result: DomainModel) {
        view.hideLoading()
        // The result is cast to RemoveIssueResult, and every issue with a matching id is removed.
        // A null list stays null and is passed on to the view as null.
        issues?.removeAll { it.id == (result as RemoveIssueResult).idIssue }
        view.showIssues(issues)
    }
}
