/*
 * Drives the invitation screen for one local. On attach it loads the cached locals and takes the
 * first local's id. It then loads that local's cached details, which set the premium flag and
 * choose which panel shows: an error placeholder, the invitation, or the campaign description. A
 * second request fills the chosen panel. The share, send and create actions read the state saved
 * by the detail callback, so calls made before it runs see the initial values.
 */
package app.invitation

import android.util.Log
import app.model4.DomainModel
import app.model4.UserModel
import app.model6.InvitationDetailResult
import app.model6.LocalDetailsResult
import app.model6.LocalsResult
import app.model6.NewInvitationResult
import app.ui.common.BasePresenter
import app.usecases.CampaignUseCase
import app.usecases.GetCachedDetailsInteractor
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetUserInteractor
import app.usecases.InvitationDetailUseCase

class InvitationPresenter(
    private val getUserInteractor: GetUserInteractor<UserModel>,
    private val getCachedDetailsInteractor: GetCachedDetailsInteractor<LocalDetailsResult>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getInvitationDetailInteractor: InvitationDetailUseCase<InvitationDetailResult>,
    private val getNewInvitationInteractor: CampaignUseCase<NewInvitationResult>
) : BasePresenter<InviteView>() {

    /**
     * Id of the first local from the locals load. It is reused to reload details after a new
     * invitation is created, and it is sent as "" while still null.
     */
    private var localsId: String? = null
    /**
     * Campaign id of the current local's invitation campaign. It starts as "", so a create made
     * before any detail arrives sends an empty id.
     */
    private var selectedId: String? = ""
    /**
     * Copied from showBot on each detail load. Checks use == true, so null behaves like false.
     */
    private var isPremium: Boolean? = false
    /**
     * Set only in the invitation branch. It feeds the invitation URL and the shown code, where
     * null becomes "".
     */
    private var referralCode: String? = null

    /**
     * Every attach starts the whole locals → detail → panel chain again.
     */
    override fun onViewAttached() {
        loadLocals()
    }

    // ── Callbacks de interactors ──────────────────────────────────────────────

    private fun getUserSuccess(p: DomainModel) {
        view.hideLoading()
        view.showValidationDialog(p as UserModel)
    }

    /**
     * Fills the invitation panel. If detail is null, only the loading indicator is hidden. The QR
     * code and the button both get the same URL.
     */
    private fun invitationDetailSuccess(p: InvitationDetailResult) {
        view.hideLoading()
        p.detail?.let { detail ->
            view.showQrCode(buildInvitationUrl())
            view.showInviteButton(detail.invitationButton, buildInvitationUrl())
            view.showInviteCode(referralCode ?: "")
            view.showInviteStepsTitle(detail.invitationStepsTitle)
            view.showInviteSteps(detail.invitationSteps)
            view.showInviteConditionsTitle(detail.conditionsTitle)
            view.showInviteConditionsText(detail.conditions)
        }
    }

    /**
     * Appends referralCode to a fixed registration path.
     */
    private fun buildInvitationUrl(): String =
        "https://www.sampleapp.example/registro/${referralCode}"

    /**
     * Fills the description panel with the same null rule as the invitation callback.
     */
    private fun descriptionDetailSuccess(p: InvitationDetailResult) {
        view.hideLoading()
        p.detail?.let { detail ->
            view.showDescriptionImage(detail.activationPhoto)
            view.showDescriptionTitle(detail.activationStepsTitle)
            view.showDescriptionSteps(detail.activationSteps)
            view.showDescriptionConditionsTitle(detail.conditionsTitle)
            view.showDescriptionConditionsText(detail.conditions)
            view.showNewCodeButton(detail.generationButton)
        }
    }

    // ── Interactors ───────────────────────────────────────────────────────────

    fun loadLocals() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        // The result goes to onLocalsRetrieved, which chains straight into the detail request.
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(v: LocalsResult) {
        v.enabledLocals
        // Only the first local is used. Its id is kept so later creates and reloads target the
        // same local.
        localsId = v.firstLocalId
        requestDetail(v.firstLocalId)
    }

    // ── Acciones de usuario ───────────────────────────────────────────────────

    fun shareLink(link: String) {
        // Premium users get their user loaded and a validation dialog through getUserSuccess
        // instead of the copy. sendLink and createInvitation branch the same way.
        if (isPremium == true) {
            view.showLoading()
            getUserInteractor.setForceRefresh(false)
            execute(getUserInteractor, ::getUserSuccess)
        } else {
            view.copyCode(link)
        }
    }

    fun sendLink(link: String) {
        if (isPremium == true) {
            view.showLoading()
            getUserInteractor.setForceRefresh(false)
            execute(getUserInteractor, ::getUserSuccess)
        } else {
            view.shareInvitation(link)
        }
    }

    /**
     * Non-premium creation sends the saved campaign and local ids. newInvitationSuccess then
     * reloads the detail so the new code shows.
     */
    fun createInvitation() {
        if (isPremium == true) {
            view.showLoading()
            getUserInteractor.setForceRefresh(false)
            execute(getUserInteractor, ::getUserSuccess)
        } else {
            view.showLoading()
            getNewInvitationInteractor.configure(selectedId ?: "", localsId ?: "")
            execute(getNewInvitationInteractor, ::newInvitationSuccess)
        }
    }

    private fun requestDetail(id: String) {
        view.showLoading()
        Log.e("requestScreen"," aqui llamamos al detalle del id = "  + id)
        getCachedDetailsInteractor.configure(id, true)
        execute(getCachedDetailsInteractor, ::onSuccessRequestDetail)
    }

    private fun onSuccessRequestDetail(p: DomainModel) {
        view.hideLoading()
        // The cast throws if the interactor returns another DomainModel type.
        val u = p as LocalDetailsResult
        val worldLocalModel = u.detail

        // Refreshed on every detail load, so the actions follow the latest local.
        isPremium = u.detail.showBot
        Log.e("", "")
        // With no detail, every content panel is hidden behind the error placeholder. If a detail
        // has no invitationCampaign, neither branch runs and the view is left as it was.
        if (worldLocalModel == null) {
            view.showErrorPlaceholder()
            view.hideInvitation()
            view.hideDescription()
            view.hideNewCodeButton()
        } else if (worldLocalModel.invitationCampaign != null) {
            selectedId = worldLocalModel.invitationCampaign.campaignId

            // A local with an invitation code (and no bot) shows the invitation, otherwise the campaign description
            if (worldLocalModel.invitationCampaign.invitationCode != null && worldLocalModel.showBot != true) {
                referralCode = worldLocalModel.invitationCampaign?.invitationCode
                view.showInvitation()
                view.hideErrorPlaceholder()
                view.hideDescription()
                view.hideNewCodeButton()
                // Loading is shown again for the second request. invitationDetailSuccess hides it.
                view.showLoading()
                getInvitationDetailInteractor.configure(selectedId ?: "", worldLocalModel.id)
                execute(getInvitationDetailInteractor, ::invitationDetailSuccess)
            } else {
                view.hideInvitation()
                view.hideErrorPlaceholder()
                view.showDescription()
                view.showLoading()
                getInvitationDetailInteractor.configure(selectedId ?: "", worldLocalModel.id)
                execute(getInvitationDetailInteractor, ::descriptionDetailSuccess)
            }
        }
    }

    private fun newInvitationSuccess(y: NewInvitationResult) {
        // Reloads the same local's detail. If localsId is null, an empty id is requested.
        requestDetail(localsId ?: "")
    }
}
