/*
 * Loads the selected local's pending issues and the list of issues through two use cases, then
 * hands each result to the attached FragmentView. refresh shows the loading indicator and starts
 * both requests. Each success callback sets its flag, hides the indicator once both flags are set,
 * casts the result to its concrete type and passes the list to the view.
 */
package app.issues2

import app.model4.DomainModel
import app.model4.LocalModel
import app.model6.IssuesResult
import app.model6.PendingIssuesResult
import app.ui.common.BasePresenter
import app.usecases.IssueUseCase
import app.usecases.IssuesUseCase
import javax.inject.Inject

class IssueTypePresenter @Inject constructor(
    private val getPendingIssuesInteractor: IssueUseCase<PendingIssuesResult>,
    private val getIssuesInteractor: IssuesUseCase<IssuesResult>
) : BasePresenter<FragmentView>() {

    /**
     * The fragment sets this before attaching; while it is null, the subtitle shows an empty name
     * and pending issues are requested with an empty id.
     */
    var selectedLocal: LocalModel? = null

    private var pendingLoaded: Boolean = false
    private var issuesLoaded: Boolean = false

    override fun onViewAttached() {
        view.showSubtitle(selectedLocal?.name.orEmpty())
        view.showTitle(selectedLocal?.id.orEmpty())
        refresh()
    }

    fun refresh() {
        view.showLoading()
        loadPendingIssues(selectedLocal?.id.orEmpty())
        loadIssues()
    }

    private fun loadIssues() {
        execute(interactor = getIssuesInteractor, ::onGetIssuesSuccess)
    }

    private fun loadPendingIssues(localId: String) {
        // The id is stored on the use case before execute runs it, so the request is for this
        // local.
        getPendingIssuesInteractor.setLocalId(localId)
        execute(interactor = getPendingIssuesInteractor, ::onGetPendingIssuesSuccess)
    }

    // The loading indicator stays until both requests have answered
    private fun hideLoadingWhenDone() {
        if (issuesLoaded && pendingLoaded) {
            view.hideLoading()
        }
    }

    private fun onGetIssuesSuccess(result: DomainModel) {
        issuesLoaded = true
        hideLoadingWhenDone()
        // Any other result type throws ClassCastException here.
        val (issues) = result as IssuesResult
        return view.showCards(issues)
    }

    private fun onGetPendingIssuesSuccess(result: DomainModel) {
        pendingLoaded = true
        hideLoadingWhenDone()
        val pendingIssues = (result as PendingIssuesResult).pendingIssues
        return view.showItems(pendingIssues)
    }
}
