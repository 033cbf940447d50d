/*
 * Presenter for the gift detail screen, deciding whether and how the selected gift can be redeemed
 * at the user's selected local. On attach it loads the cached locals and reports the gift quantity
 * against the selected local's points. Profile loads replace the same locals list and can reveal
 * chat bot state. redeem() routes by local: a bot local shows chat bot info, and enough points
 * triggers a tracking event plus either a direct digital redemption or a hand-off of gift and
 * local to the view. setGift, setUuid and the coordinate setters must run before redeem, since
 * redeem and the tracking URL read that stored state.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail

import app.common.formatTimestamp
import app.model4.DomainModel
import app.model4.GiftModel
import app.model4.LocalModel
import app.model4.ProfileModel
import app.model4.UserModel
import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetProfileInfoInteractor
import app.usecases.GetUserInteractor
import app.usecases.RedeemGiftInteractor
import app.usecases.SendAnalyticInteractor
import app.model6.GiftRedemption
import app.model6.LocalsResult

class GiftDetailPresenter(private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>, private val sendAnalyticInteractor: SendAnalyticInteractor<DomainModel>, private val getUserInteractor: GetUserInteractor<UserModel>, private val redeemGiftInteractor: RedeemGiftInteractor, private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>) : BasePresenter<GiftDetailView>() {
    /**
     * Read only through safe calls, so while null the points threshold in redeem is 0 and no gift
     * counts as digital.
     */
    private var selectedGift: GiftModel? = null
    private var redeemHandled = false
    /**
     * Replaced whole by each locals or profile result; until one arrives findSelectedLocal returns
     * null and redeem does nothing.
     */
    private var locals = ArrayList<LocalModel>()
    private var uuid = ""
    /**
     * Longitude and latitude are used only in the tracking URL and default to "0.0" until set.
     */
    private var longitude = "0.0"
    private var latitude = "0.0"

    fun setGift(gift: GiftModel) {
        this.selectedGift = gift
        view.showGift(gift)
    }

    fun setUuid(uuid: String)  {
        this.uuid = uuid
    }

    fun setLongitude(longitude: String) {
        this.longitude = longitude
    }

    fun setLatitude(latitude: String) {
        this.latitude = latitude
    }

    override fun onViewAttached() {
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }

    fun loadProfileInfo() {
        execute(getProfileInfoInteractor, ::getProfileInfoSuccess)
    }

    fun loadChatBotVisibility() {
        execute(getProfileInfoInteractor, ::getShowChatBotSuccess)
    }

    fun redeem() {
        val local = findSelectedLocal()

        if(local != null) {
            if(local.isShowBot) {
                view.showChatBotInfo()
            } else {
                // Elvis binds tighter than >=, so the threshold is the gift's points or 0; for
                // example 120 local points against a 100-point gift proceeds, while 80 finishes
                // the screen. A null totalPoints throws here.
                if(local.totalPoints!! >= selectedGift?.points ?: 0) {
                    // The user fetch runs on its own and only feeds the tracking event, so the
                    // event is sent whether the redemption later succeeds or not.
                    loadUser()

                    if (selectedGift?.digital == true) {
                        view.showProgress()

                        // Digital gifts are redeemed with empty observations; missing gift or
                        // local ids are sent as empty strings.
                        redeemGiftInteractor.configure(selectedGift?.id ?: "", local.id ?: "",  "")

                        execute(redeemGiftInteractor, ::redeemGiftSuccess)
                    } else {
                        view.showGiftItem(selectedGift, local)
                    }
                } else {
                    view.finishScreen()
                }
            }
        }
    }

    private fun getProfileInfoSuccess(result: DomainModel) {
        view.hideProgress()

        locals = (result as ProfileModel).locals

        findSelectedLocal()?.isShowBot
    }

    private fun getShowChatBotSuccess(result: DomainModel) {
        view.hideProgress()

        val profileInfo = result as ProfileModel

        locals = profileInfo.locals

        val local = findSelectedLocal()

        if (local != null && local.isShowBot) {
            view.showDetailState(profileInfo.userModel.userData)
        }
    }

    private fun getLocalsSuccess(result: DomainModel) {
        locals = (result as LocalsResult).locals

        // With no locals the loading state is simply hidden; otherwise the quantity is shown with
        // 0 points when no local is flagged selected.
        if (locals.isEmpty()) {
            view.hideLoading()
        } else {
            val local = findSelectedLocal()

            view.showGiftQuantity(selectedGift, local?.totalPoints ?: 0)
        }
    }

    private fun redeemGiftSuccess(result: GiftRedemption) {
        // Both branches below end with showGiftDetails and hideProgress, whatever the result.
        redeemHandled = true

        result.error?.let {
            view.showTitle(it)
        } ?: run {
            if (selectedGift?.digital == true) {
                view.showEmptyState()
            } else {
                view.onBackClicked()
            }
        }

        view.showGiftDetails(selectedGift)
        view.hideProgress()
    }

    private fun loadUser() {
        getUserInteractor.setForceRefresh(false)

        execute(getUserInteractor, ::getUserSuccess)
    }

    private fun getUserSuccess(result: DomainModel) {
        val local = findSelectedLocal()
        // A missing user id is sent as an empty usuario value.
        val userId = (result as UserModel).userId ?: ""
        val eventTime = System.currentTimeMillis()

        // cb and timestamp come from the same eventTime, so both mark one moment; a null local id
        // or gift field is rendered as the text null by the string template.
        trackEvent("track?uuid=${uuid}" +
                "&kid=1" +
                "&cb=$eventTime" +
                "&evento=canjeo_regalo" +
                "&id_premise=${local?.id}" +
                "&puntos=${selectedGift?.points}" +
                "&titulo=${selectedGift?.slug}" +
                "&latitud=${latitude}" +
                "&longitud=${longitude}" +
                "&timestamp=${formatTimestamp(eventTime)}" +
                "&usuario=$userId" +
                "&origin=app_ren")
    }

    private fun trackEvent(url: String) {
        // The second URL is built from the same uuid as the tracking query.
        sendAnalyticInteractor.setUrls(url, "$uuid/transp.gif")
        execute(sendAnalyticInteractor)
    }

    /**
     * A local with a null selected flag counts as not selected.
     */
    private fun findSelectedLocal(): LocalModel? = locals.find { it.selected == true }
}
