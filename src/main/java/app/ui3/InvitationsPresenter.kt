/*
 * Loads the cached premises, takes the first local id from them, and fetches the invitations
 * received for that id. It also sends the user's approval or rejection of an invitation. Loading
 * runs as a callback chain: onViewAttached, then loadCachedLocals, onLocalsRetrieved and
 * invitationsProfileSuccess, each step started through execute. localName is the state shared
 * between loading and sending. A send made before the first load completes uses an empty id, and a
 * successful send restarts the whole chain.
 */
package app.ui3

import app.ui.common.BasePresenter
import app.model4.ProfileInvitationsModel
import app.model.InvitationRequest
import app.model6.LocalsResult
import app.model6.ProfileInviytationsListResult
import app.model6.SendInvitationResult
import app.usecases.GetCachedLocalsInteractor
import app.usecases.UpdateLocalUserUseCase
import app.usecases.UsersManagementUseCase
import javax.inject.Inject

class InvitationsPresenter @Inject constructor(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getReceivedInvitationInteractor: UsersManagementUseCase<ProfileInviytationsListResult>,
    private val sendProfileInvitationRequestInteractor: UpdateLocalUserUseCase<SendInvitationResult>
) : BasePresenter<PremiseView>() {

    /**
     * Holds the first local id from the latest cached-locals result and starts as an empty string.
     */
    private var localName: String? = ""

    override fun onViewAttached() {
        loadCachedLocals()
    }

    fun sendInvitation(
        isApproved: Boolean,
        invitation: ProfileInvitationsModel?
    ) {
        // Loading is hidden only in handleInvitationSent, which runs when execute delivers a
        // result.
        view.showLoading()
        with(sendProfileInvitationRequestInteractor) {
            // A null invitation sends null for every request field except the approval flag.
            setLocalAndBody(
                localName ?: "",
                InvitationRequest(
                    invitation?.premiseCif,
                    invitation?.invitedUserSfId,
                    invitation?.sfId,
                    isApproved
                )
            )
        }
        execute(sendProfileInvitationRequestInteractor, { response: SendInvitationResult ->
            handleInvitationSent(response, invitation, isApproved)
        })
    }

    fun loadCachedLocals() {
        view.showLoading()
        with(getCachedLocalsInteractor) {
            setEnabled(false)
        }
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        // The id is kept so that later sends target the same premise.
        localName = result.firstLocalId
        with(getReceivedInvitationInteractor) {
            setLocalId(localName ?: "")
        }
        execute(getReceivedInvitationInteractor, ::invitationsProfileSuccess)
    }

    private fun invitationsProfileSuccess(result: ProfileInviytationsListResult) {
        val invitations = result.invitations

        // An empty list clears the list and shows the placeholder. Otherwise the placeholder is
        // hidden before the items are shown.
        if (invitations.isEmpty()) {
            view.showItems(invitations)
            view.refreshView()
        } else {
            view.showEmptyState()
            view.showItems(invitations)
        }
        // Runs after either branch, closing the loading indicator shown by loadCachedLocals.
        view.hideLoading()
    }

    private fun handleInvitationSent(
        result: SendInvitationResult,
        invitation: ProfileInvitationsModel?,
        isApproved: Boolean?
    ) {
        // On failure only the loading indicator is hidden and the list stays as it was. On success
        // an approval logs the event and shows the dialog, and any outcome reloads the
        // invitations.
        if (result.isSuccess()) {
            if (isApproved == true) {
                // premiseId is logged as the pk_id parameter.
                view.showDialog(invitation?.premiseName, invitation?.premiseId)
                view.showError(invitation?.premiseName)
            }
            loadCachedLocals()
        }
        view.hideLoading()
    }
}
