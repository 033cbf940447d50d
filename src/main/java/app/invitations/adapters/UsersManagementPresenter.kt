/*
 * Drives the users-management screen through a chain of calls where each result starts the next
 * request: cached locals, then local details, then the user list. The first local's id and name
 * are stored as they arrive, and later updates, invitations and tracking events read them.
 * Updating a user's role or sending invitations runs its own request, and a finished invitation
 * send restarts the whole chain from the locals.
 */
package app.invitations.adapters

import hilt.scope.ApiError
import app.model.PremiseRoleRequest
import app.model.ProfilesRequest
import app.model.ProfilesRequest.Profile
import app.model4.DomainModel
import app.model6.LocalDetailsResult
import app.model6.LocalsResult
import app.model6.SendUserManagementInvitationResult
import app.model6.UserSaveResult
import app.model6.UsersManagementListResult
import app.ui.common.BasePresenter
import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetUserLocalUseCase
import app.usecases.UpdateUserByIdUseCase
import app.usecases.UpdateUserSettingsUseCase

class UsersManagementPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
    private val getUsersManagementListInteractor: GetUserLocalUseCase<UsersManagementListResult>,
    private val updateUsersManagementListInteractor: UpdateUserSettingsUseCase<UserSaveResult>,
    private val sendUsersManagementListInteractor: UpdateUserByIdUseCase<SendUserManagementInvitationResult>
) : BasePresenter<TrackingView>() {

    /**
     * Starts empty and is replaced by the first local's id, which may be null; every request falls
     * back to "" when it is null, and also before the locals have loaded.
     */
    private var locationId: String? = ""
    private var locationName = ""

    override fun onViewAttached() {
        view.refreshCart()
        loadLocals()
    }

    /**
     * Also called again after every invitation send, so the screen refreshes with the new state.
     */
    fun loadLocals() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, onSuccess = ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        locationId = result.firstLocalId
        locationName = result.firstLocalName
        val localName = result.firstLocal?.name
        view.showError(localName)
        // Uses the local id stored just above, so the details request always matches the newly
        // loaded locals.
        getCachedDetailsInteractor.configure(locationId ?: "", false)
        execute(getCachedDetailsInteractor, onSuccess = ::onSuccessRequestDetail)
    }

    private fun onUsersListLoaded(result: UsersManagementListResult, confirmed: Boolean?) {
        val listInfo = result.items
        val count = result.count
        view.showTabs(count)
        view.showSettings()
        // With an empty list, the screen shows its empty state and navigates back; otherwise it
        // shows the rows. The cart is cleared and progress hidden in both cases.
        if (listInfo.isEmpty()) {
            view.showEmptyCart()
            view.navigateBack()
        } else {
            view.hideLoading()
            view.showOffers(listInfo, confirmed)
            view.retryLoad()
        }
        view.clearCart()
        view.hideProgress()
    }

    /**
     * The cast throws if the interactor returns any other DomainModel type; the hasAccess flag is
     * passed on to the list display.
     */
    private fun onSuccessRequestDetail(result: DomainModel) {
        val detailItem = (result as LocalDetailsResult).detailItem
        val confirmed = detailItem.hasAccess
        getUsersManagementListInteractor.setLocalId(locationId ?: "")
        // Only this step routes API errors and lost connections to callError; the other requests
        // pass only a success handler.
        execute(getUsersManagementListInteractor, {
            onUsersListLoaded(it, confirmed)
        }, onApiError = ::callError, noConnection = ::callError
        )
    }

    /**
     * Relies on loadLocals having set locationId first; the email and toast values are not sent
     * and are only used when the result arrives.
     */
    fun updateUsersList(id: Int?, email: String?, role: String?, eCommerceAccess: Boolean, toast: Boolean? = false) {
        val profileRequest = PremiseRoleRequest(role, eCommerceAccess, id)
        view.showLoading()
        updateUsersManagementListInteractor.setLocalAndBody(locationId ?: "", profileRequest)
        execute(updateUsersManagementListInteractor, onSuccess = { onRequestResult(it, email, id, toast) })
    }

    /**
     * A failed save only hides the progress. A successful save records a tracking event for ids 1
     * and 2, each with a different flag set, and no event for any other id.
     */
    private fun onRequestResult(result: UserSaveResult, email: String?, id: Int?, toast: Boolean?) {
        val isSuccessful = result.isSuccess()
        view.hideProgress()
        if (isSuccessful) {
            if (id != null) {
                when (id) {
                    1 -> {
                        view.trackSendetEvent(
                            true,
                            false,
                            false,
                            locationName,
                            locationId
                        )
                    }
                    2 -> {
                        view.trackSendetEvent(
                            false,
                            false,
                            true,
                            locationName,
                            locationId
                        )
                    }
                }
            }
            if (toast == true) view.showCount(email, id)
            view.showEmpty()
        }
    }

    fun sendInvitations(listProfiles: MutableList<Profile>?) {
        view.showLoading()
        var newListProfiles: MutableList<Profile>? = null
        // A null list is sent as a request with a null list. Otherwise, for input emails a, b, a,
        // the profiles for a and b are sent in their original order. Since the set holds null,
        // only the first profile without an email is kept.
        if (listProfiles != null) {
            // keep only the first profile for each email
            val tempSet = HashSet<String?>()
            newListProfiles = ArrayList()
            for (profile in listProfiles) if (tempSet.add(profile.email)) newListProfiles.add(profile)
        }
        val post = ProfilesRequest(newListProfiles)
        sendUsersManagementListInteractor.setLocalAndBody(locationId ?: "", post)
        execute(sendUsersManagementListInteractor, onSuccess = ::sendInvitationsSuccess)
    }

    private fun sendInvitationsSuccess(result: SendUserManagementInvitationResult) {
        val resultPost = result.response
        val isSuccess = resultPost?.success
        view.showSnackbar()
        // Counts as success only when the flag is true and no errors come back, so a true flag
        // that arrives with errors takes the error branch, which shows the first error.
        if (isSuccess == true && resultPost.errors.isNullOrEmpty()) {
            view.trackSendetEvent(false, true, false, locationName, locationId)
            view.hideDialog()
            view.hideProgress()
            loadLocals()
        } else {
            view.showOrderStatus(resultPost?.errors?.firstOrNull(), isSuccess)
            view.hideProgress()
            loadLocals()
        }
    }

    /**
     * The error details are ignored: any failure ends the flow the same way.
     */
    private fun callError(error: ApiError? = null) {
        view.finishFlow()
        view.hideProgress()
    }
}
