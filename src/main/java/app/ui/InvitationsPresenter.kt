/*
 * Drives the invitations list. Attaching the view shows content and starts loading the cached
 * locals, and the id of the first local then selects the invitations request. On success the view
 * moves to the empty or the populated state. An API or connection failure shows the retry
 * placeholder, and both success and failure end with hideProgress.
 */
package app.ui

import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetUserByIdUseCase
import hilt.scope.ApiError
import app.model6.LocalsResult
import app.model6.ProfileInviytationsListResult

class InvitationsPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getSendedInvitationInteractor: GetUserByIdUseCase<ProfileInviytationsListResult>
) : BasePresenter<ListView>() {

    /**
     * Starts as an empty string and becomes null when the locals result has no first local; the
     * request then uses an empty id.
     */
    private var profileId: String? = ""

    override fun onViewAttached() {
        view.showContent()
        fetchLocals()
    }

    fun fetchLocals() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        execute(
            getCachedLocalsInteractor,
            ::onLocalsRetrieved
        )
    }

    /**
     * The error description is ignored, so every failure shows the same retry state.
     */
    private fun callError(errorDescription: ApiError? = null) {
        view.showRetry()
        view.hideProgress()
    }

    private fun onLocalsRetrieved(localsResult: LocalsResult) {
        profileId = localsResult.firstLocal?.id
        getSendedInvitationInteractor.setLocalId(profileId ?: "")
        // Both the API error and the no-argument failure callback end in the error state
        execute(
            getSendedInvitationInteractor,
            ::invitationsProfileSuccess,
            onApiError = ::callError,
            noConnection = { callError() }
        )
    }

    private fun invitationsProfileSuccess(result: ProfileInviytationsListResult) {
        view.onLoadStart()
        val items = result.invitations
        // With no invitations, the title is hidden and the list is cleared.
        if (items.isEmpty()) {
            view.hideLoading()
            view.showItems(items)
            view.showEmpty()
        } else {
            view.hideContent()
            view.refresh()
            view.showError(result.responseList.totalInvitations.toString())
            view.showItems(items)
        }
        view.hideProgress()
    }

}
