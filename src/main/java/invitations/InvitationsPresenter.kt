/*
 * Drives the invitations screen through a chain of three asynchronous loads: cached locals, then
 * details of the first local, then the invitation list for that local's campaign. Each load is
 * started from the success callback of the one before it, using execute. The local id, invite code
 * and user-step flag picked up along the way are kept in fields for later steps and share
 * requests. Each callback decides which list section or placeholder the view shows and hides the
 * others.
 */
package invitations

import app.ui.common.BasePresenter
import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetUserInteractor
import app.usecases.InvitationUseCase
import app.model4.DomainModel
import app.model4.UserModel
import app.model6.InvitationsListResult
import app.model6.LocalDetailsResult
import app.model6.LocalsResult

class InvitationsPresenter(
    private val getUserInteractor: GetUserInteractor<UserModel>,
    private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getInvitationListInteractor: InvitationUseCase<InvitationsListResult>,
) : BasePresenter<InvitationsView>() {

    /**
     * Set from the first local in onLocalsRetrieved and read when configuring the list request,
     * where null is passed on as an empty id.
     */
    private var localCode: String? = ""
    /**
     * Filled from the campaign in onSuccessRequestStore before the list request starts, so links
     * built in onSuccessListRequest carry that code.
     */
    private var inviteCode: String? = ""
    /**
     * Nullable because it copies firstLocal?.showBot. shareInvitation only treats an exact true as
     * needing the user step, so null behaves like false.
     */
    private var needsUserLoad: Boolean? = false


    override fun onViewAttached() {
        loadLocals()
    }

    /**
     * Shares only when the local does not need the user step. Otherwise the link is dropped, the
     * user is loaded and getUserSuccess opens the validation dialog instead.
     */
    fun shareInvitation(link: String) {
        if (needsUserLoad == true) {
            view.showLoading()
            getUserInteractor.setForceRefresh(false)
            execute(getUserInteractor, ::getUserSuccess)
        } else {
            view.shareInvitationCode(link)
        }
    }

    private fun buildInviteLink() = "https://www.tapaclub.example/registro/$inviteCode"

    private fun getUserSuccess(user: DomainModel) {
        view.hideLoading()
        // Smart-casts the callback's DomainModel, so any other model type throws
        // ClassCastException here.
        user as UserModel
        view.showValidationDialog(user)
    }

    private fun onLocalsRetrieved(locals: LocalsResult) {
        localCode = locals.firstLocalId
        needsUserLoad = locals.firstLocal?.showBot
        saveLocalCode(locals.firstLocalId)
    }

    private fun onSuccessListRequest(data: InvitationsListResult) {
        val invitations = data.invitations
        val response = data.responseList
        // An empty list shows the empty-invitations placeholder with a share link built from
        // inviteCode. The hint views below are filled in both branches.
        if (invitations.isEmpty()) {
            view.hideErrorPlaceholder()
            view.showNoInvitationsPlaceholder(
                response.invitationPlaceholderTitle,
                response.hintTitle,
                response.hintText,
                response.hintButton,
                buildInviteLink(),
            )
            view.hideNoCodesPlaceholder()
            view.hideListData()
        } else {
            view.hideErrorPlaceholder()
            view.hideNoInvitationsPlaceholder()
            view.hideNoCodesPlaceholder()
            view.showListData()
            view.showInvitations(invitations)
        }
        view.showHintTitle(response.hintTitle)
        view.showHintText(response.hintText)
        view.showHint(
            buttonText = response.hintButton,
            linkCd = buildInviteLink(),
        )
        view.hideLoading()
    }

    private fun onSuccessRequestStore(localDetailsData: DomainModel) {
        localDetailsData as LocalDetailsResult
        val localData = localDetailsData.detailItem
        if (localData == null) {
            view.showErrorPlaceholder()
            view.hideNoCodesPlaceholder()
            view.hideNoInvitationsPlaceholder()
            view.hideListData()
        } else {
            // When there is no campaign, neither branch runs and no placeholder is changed here.
            localData.invitationCampaign?.let { campaign ->
                inviteCode = campaign.invitationCode
                // The list is fetched only when a code exists and the local is not flagged
                // showBot. Otherwise the no-codes placeholder is shown instead.
                if (campaign.invitationCode != null && localData.showBot != true) {
                    view.showLoading()
                    val campaignId = campaign.campaignId ?: ""
                    getInvitationListInteractor.configure(
                        idCampaign = campaignId,
                        localId = localCode ?: "",
                    )
                    execute(getInvitationListInteractor, ::onSuccessListRequest)
                } else {
                    view.hideErrorPlaceholder()
                    view.showNoCodesPlaceholder()
                    view.hideNoInvitationsPlaceholder()
                    view.hideListData()
                }
            }
        }
        view.hideLoading()
    }

    /**
     * Starts the cached-details load for the given local id, and onSuccessRequestStore continues
     * the chain from there.
     */
    private fun saveLocalCode(localCd: String) {
        view.showLoading()
        getCachedDetailsInteractor.configure(localCd, true)
        execute(getCachedDetailsInteractor, ::onSuccessRequestStore)
    }

    /**
     * Starts the whole chain. It runs on attach and again from the fragment after the validation
     * chat was opened.
     */
    fun loadLocals() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }
}
