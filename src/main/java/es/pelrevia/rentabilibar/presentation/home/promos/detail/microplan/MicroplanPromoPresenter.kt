/*
 * Drives the detail screen of one promotion and its join flow. On attach it fills the view
 * according to the promo's status, and it resets the join and acceptance flags. refreshStatus
 * starts a join. A promo needing no points joins at once; otherwise the cached locals are loaded
 * first to check that the selected local has enough points. For some promo types the
 * congratulations dialog waits for two things: markReady, and the join response, stored by
 * storePendingJoin. The readyToShow and hasPendingJoin flags track both. Every successful join
 * then fetches the user and sends a tracking pixel.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan

import java.util.Locale
import app.common.formatTimestamp
import hilt.scope.ApiError
import app.ui.common.BasePresenter
import app.ui.common.StringsProvider
import es.pelrevia.rentabilibar.R
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetUserInteractor
import app.usecases.JoinPromoInteractor
import app.usecases.RequestKitInteractor
import app.usecases.SendAnalyticInteractor
import app.model4.DomainModel
import app.model4.LocalModel
import app.model4.PromoModel
import app.model4.UserModel
import app.model6.JoinPromoResult
import app.model6.LocalsResult
import app.model6.RequestKitParams
import status.PromoStatus
import app.common.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Six dependencies are injected. The view comes from BasePresenter, so every method here that
 * touches view assumes it is attached.
 */
class MicroplanPromoPresenter(
    private var joinPromoInteractor: JoinPromoInteractor<JoinPromoResult>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val sendAnalyticInteractor: SendAnalyticInteractor<DomainModel>,
    private val getUserInteractor: GetUserInteractor<UserModel>,
    private val requestKitInteractor: RequestKitInteractor,
    private val stringsProvider: StringsProvider
) : BasePresenter<MicroplanPromoDetailView>() {

    /**
     * Set from outside before onViewAttached or refreshStatus. While it is null, binding and
     * refreshStatus do nothing.
     */
    var promo: PromoModel? = null
    var premiseId: String? = null
    var couponCode: String? = null
    /**
     * Latitude, longitude and uuid are read only when building the analytics event and pixel URL.
     */
    var longitude = "0.0"
    var latitude = "0.0"
    var uuid = ""
    /**
     * Read only by submitInputCode. A null or blank value there shows the mandatory-kit warning
     * instead of a request.
     */
    var inputCode: String? = ""
    private var legalBasesAccepted: Boolean = false
    private var optionalTermsAccepted: Boolean = false
    private var readyToShow: Boolean = false
    /**
     * Set when a join response that must wait for markReady has arrived. Cleared once the dialog
     * is shown, on a new join, or on attach.
     */
    private var hasPendingJoin: Boolean = false
    private var pendingJoinResult: JoinPromoResult? = null
    /**
     * Formats the end date as day, month name and year joined by "de", in the Spanish locale, for
     * the kit name in active status.
     */
    private val dateFormat = SimpleDateFormat("d 'de' MMMM 'de' yyyy", LocaleProvider.getSpanishLocale())

    private fun requestKitSuccess(result: DomainModel) {
        view.hideLoading()
        // The status is used as an index into PromoStatus values. A null promo or status maps to
        // index 0.
        when (PromoStatus.values()[promo?.status ?: 0]) {
            PromoStatus.NEW_STATUS -> view.showKitJoinedDialog()
            PromoStatus.ACTIVE_STATUS -> view.showKitRequestedDialog()
            else -> {}
        }
    }

    private fun getUserSuccess(result: DomainModel) {
        // Assumes the use case delivers a UserModel. A null userId is sent as an empty usuario
        // parameter.
        val userId = (result as UserModel).userId ?: ""
        // The event and the timestamp use the current time, taken when the user arrives after the
        // join.
        val eventTimeMillis = System.currentTimeMillis()
        // Kotlin templates put the text "null" into the query for null premiseId, slug or type. cb
        // and timestamp carry the same millisecond value.
        sendAnalytic("track?uuid=$uuid&kid=1&cb=$eventTimeMillis&evento=promocion_participacion&id_premise=$premiseId&slug=${promo?.slug}&tipo=${promo?.type}&latitud=$latitude&longitud=$longitude&timestamp=${formatTimestamp(eventTimeMillis)}&usuario=$userId&origin=app_ren")
    }

    private fun joinPromo() {
        pendingJoinResult = null
        hasPendingJoin = false
        // With an animation, readyToShow stays false until markReady. Without one, it is true at
        // once, so the dialog appears as soon as the response is stored.
        if (promo?.assets?.animationUrl != null) {
            readyToShow = false
            view.showInfoDialog(promo!!.assets?.animationTitle, promo!!.assets?.animationColor, promo!!.assets?.animationBackground, promo!!.assets?.animationUrl)
        } else {
            readyToShow = true
            view.showLoading()
        }
        // The points flag is true whenever redemptionPoints is not exactly 0, including null. Each
        // legal base is rebuilt from entry 0 or 1 with its acceptance value, or passed as null
        // when the promo has none.
        joinPromoInteractor.configure(premiseId ?: "", promo?.id ?: "", promo?.typePromotion.toString(), couponCode,
                promo?.redemptionPoints != 0,
                if (resolveFirstOffer() !== null) PromoModel.LegalBases(promo?.legalBases?.get(0)?.label, promo?.legalBases?.get(0)?.link, promo?.legalBases?.get(0)?.type, resolveFirstOffer()) else null,
                if (resolveSecondOffer() !== null) PromoModel.LegalBases(promo?.legalBases?.get(1)?.label, promo?.legalBases?.get(1)?.link, promo?.legalBases?.get(1)?.type, resolveSecondOffer()) else null
        )
        // The response goes to onJoinPromoSuccess.
        execute(joinPromoInteractor, ::onJoinPromoSuccess)
    }

    private fun findFirstValid(locals: ArrayList<LocalModel>): LocalModel? {
        // A local with a null selected counts as not selected.
        return locals.firstOrNull { it.selected == true }
    }

    /**
     * Returns the totalPoints of the first selected local. It returns 0 for an empty list, no
     * selected local, or null points.
     */
    private fun getFirstValue(locals: ArrayList<LocalModel>): Int {
        if (locals.size > 0) {
            return findFirstValid(locals)?.totalPoints ?: 0
        }
        return 0
    }

    /**
     * Three-state result: null when the promo lacks a second legal base, the checkbox value for
     * new promos, and true otherwise.
     */
    private fun resolveSecondOffer(): Boolean? {
        return if (promo?.hasManyLegalBases == true) {
            if (promo?.isNew == true) optionalTermsAccepted else true
        } else {
            null
        }
    }

    /**
     * Same three states as resolveSecondOffer, but for the first legal base and the
     * legalBasesAccepted checkbox.
     */
    private fun resolveFirstOffer(): Boolean? {
        return if (promo?.hasLegalBases == true) {
            if (promo?.isNew == true) legalBasesAccepted else true
        } else {
            null
        }
    }

    private fun bindBlank(promo: PromoModel) {

    }

    private fun showNonEmpty(value: String) {
        if (value.isNotEmpty()) view.showTitle(value)
    }

    /**
     * True for direct gift, raffle or roulette promos, or when withRaffle is set. Each of these
     * shows the expiration date in new status.
     */
    private fun shouldShowValidity(promo: PromoModel): Boolean {
        return (promo.isDirectGift == true || promo.isRaffle == true || promo.isRoulette == true) || promo.withRaffle == true
    }

    /**
     * For a new promo, each required box must be ticked. For example, hasLegalBases true with
     * legalBasesAccepted false disables the buttons whatever the second box holds. Promos that are
     * not new keep the buttons enabled.
     */
    private fun updateButtons() {
        if (promo?.isNew == true) {
            if ((promo?.hasLegalBases == true) && !legalBasesAccepted) {
                view.disableJoinButtons()
            } else if ((promo?.hasManyLegalBases == true) && !optionalTermsAccepted) {
                view.disableJoinButtons()
            } else {
                view.enableJoinButtons()
            }
        } else {
            view.enableJoinButtons()
        }
    }

    /**
     * Each checkbox change refreshes the join buttons immediately.
     */
    fun setLegalBasesAccepted(accepted: Boolean) {
        legalBasesAccepted = accepted
        updateButtons()
    }

    fun setOptionalTermsAccepted(accepted: Boolean) {
        optionalTermsAccepted = accepted
        updateButtons()
    }

    private fun getLocalsSuccess(result: DomainModel) {
        val locals = (result as LocalsResult).locals
        val value = getFirstValue(locals)
        // The comparison is inclusive. With 120 points and 100 required the user joins; with 80
        // they see the error. A null promo compares against 0, so it joins.
        if (value >= promo?.redemptionPoints ?: 0) joinPromo() else {
            view.showInsufficientPointsError()
        }
    }

    private fun bindPrimaryCount(promo: PromoModel) {
        if (promo.hasExtraPoints) view.showActiveExtraPoints(promo.extraPoints ?: 0)
    }

    private fun bindStock(promo: PromoModel) {
        if (promo.isLoyalty) view.showTotalPoints(promo.totalPointsEarned ?: 0)
    }

    private fun bindSecondaryCount(promo: PromoModel) {
        if (promo.hasExtraPoints) view.showTotalPoints(promo.extraPoints ?: 0)
    }

    private fun bindParticipationsLeft(promo: PromoModel) {
        // Returns silently when the participation limit is reached, for example max 3 and
        // participations 3. The retry is shown when there is no limit or participations remain.
        if (promo.maxParticipations != null
                &&
                (promo.maxParticipations ?: 0) <= (promo.participations ?: 0)) return else {
            view.showRetry()
        }
    }

    private fun isInactive(promo: PromoModel): Boolean {
        return (promo.isDirectGift || promo.isRaffle || promo.isRoulette)
    }

    private fun bindProgress(promo: PromoModel) {
        if (promo.isRoulette) {
            // Passes used, remaining and max. For example, participations 2 and max 5 give (2, 3,
            // 5). Without a max, only the participation count is shown, and only if it is
            // non-null.
            if (promo.maxParticipations != null)
                view.showPoints(promo.participations
                        ?: 0, (promo.maxParticipations ?: 0) - (promo.participations ?: 0), promo.maxParticipations
                        ?: 0)
            else
                promo.participations?.let { view.showBox(it) }
        }
    }

    private fun isOfferEnded(promo: PromoModel): Boolean {
        return (promo.isRaffle || promo.isRoulette || promo.isDirectGift)
    }

    // The join result is shown only once the animation has finished and the join response has arrived.
    private fun tryFinish() {
        // The order does not matter: whichever of markReady or storePendingJoin runs second shows
        // the dialog. Clearing both flags makes it show only once per join.
        if (readyToShow && hasPendingJoin) {
            view.showCongratulationsDialog()
            readyToShow = false
            hasPendingJoin = false
        }
    }

    private fun loadLocals() {
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }

    private fun storePendingJoin(result: JoinPromoResult, promo: PromoModel) {
        hasPendingJoin = true
        pendingJoinResult = result
        tryFinish()
    }

    /**
     * Roulette, direct gift, coupon and raffle joins wait through storePendingJoin. Kit promos
     * open kit selection. Other joins show a dialog at once, the sign-up variant when lastMile is
     * true.
     */
    private fun onJoinPromoSuccess(result: DomainModel) {
        val joinResult = (result as JoinPromoResult)
        promo?.let {
            val hasCoupon = !couponCode.isNullOrBlank()
            if (it.isRoulette || it.isDirectGift) {
                storePendingJoin(joinResult, it)
            } else if (it.hasKitInfo) {
                view.showKitSelectionDialog(it)
            } else if (!hasCoupon && !it.isRaffle) {
                if(it.lastMile==true) view.showSignUpSuccessDialog()
                else view.showCongratulationsDialog()
            } else {
                storePendingJoin(joinResult, it)
            }
            // Tracked for every branch while promo is set.
            view.trackPromoDetail(it, true)
        }
        // The user is fetched after every successful join, and that in turn sends the
        // participation analytic.
        fetchUser()
        view.hideLoading()
    }

    override fun onApiError(apiError: ApiError) {
        view.hideLoading()
        when {
            // Code 800 closes the screen. Code 702 shows out of stock. Code 801 shows the
            // extra-points variant only for new promos. Any other code uses the generic error.
            apiError.code == 800 -> view.showErrorAndExit(apiError)
            apiError.code == 702 -> {
                when (PromoStatus.values()[promo?.status ?: 0]) {
                    PromoStatus.NEW_STATUS -> view.showOutOfStockError()
                    else -> view.showOutOfStockError()
                }
            }
            apiError.code == 801 ->
                when (PromoStatus.values()[promo?.status ?: 0]) {
                    PromoStatus.NEW_STATUS -> view.showErrorWithExtraPoints(apiError)
                    else -> view.showErrorDialog(apiError)
                }
            else -> view.showError3(apiError)
        }
    }

    /**
     * Binding on attach resets the join handshake and acceptance flags, so a join in flight from
     * before is not shown.
     */
    override fun onViewAttached() {
        // Clearing the handshake here stops a response that arrives later from showing the dialog
        // until a new join sets the flags again.
        view.onEmptyState()
        readyToShow = false
        hasPendingJoin = false
        pendingJoinResult = null
        promo?.let { it ->
            bindBlank(it)
            showNonEmpty(it.subtitle ?: "")
            view.loadPromoImage(it.photoDetail ?: "")
            // The header is uppercased with the device's default locale.
            view.showHeader(it.descriptionText.uppercase(Locale.getDefault()))
            view.showContent(it.contentDescription ?: "")
            if (!it.contentFooter.isNullOrBlank()) view.showFooterText(it.contentFooter ?: "")
            view.showSteps(it)
            when (PromoStatus.values()[it.status ?: 0]) {
                PromoStatus.NEW_STATUS -> {
                    view.setToolbarBadge(R.string.toolbarTitle_promotions_news)
                    // A null endDate makes formatDate return null, which the view receives as is.
                    if (shouldShowValidity(it)) view.showExpiration(formatDate(it.endDate)) else view.hideExpiration()
                    view.showGifts(it)
                    view.showJoinButton()
                    view.showTopJoinButton()
                    view.showPromoDetails(it)
                    bindSecondaryCount(it)
                    if (it.hasKitInfo) view.showKitsSelector(it)
                    // The label comes from the first legal base, or an empty string if it is
                    // missing. The secondary terms use the second entry in the same way.
                    if (it.hasLegalBases) view.showLegalTerms(it.legalBases?.get(0)?.label ?: "", it.legalBases?.get(0)?.link)
                    else view.hideLegalTerms()
                    if (it.hasManyLegalBases) view.showSecondaryLegalTerms(it.legalBases?.get(1)?.label ?: "", it.legalBases?.get(1)?.link)
                    else view.hideSecondaryLegalTerms()
                }
                PromoStatus.ACTIVE_STATUS -> {
                    view.setToolbarBadge(R.string.toolbarTitle_promotions_active)
                    if (isInactive(it)) view.showExpiration(formatDate(it.endDate)) else view.hideExpiration()
                    // In active status the join button appears only for raffle, roulette and
                    // direct gift promos.
                    if (isOfferEnded(it)) view.showJoinButton()
                    view.showAlreadyParticipating()
                    view.showKits(it)
                    if (it.hasKitInfo && it.requestedKit != true) view.showKitNotRequested()
                    view.showKitsCounter(it)
                    // The kit name gets the formatted end date, or null when there is none.
                    if (it.endDate != null) view.showKitName(it, dateFormat.format(it.endDate)) else view.showKitName(it, null)
                    bindPrimaryCount(it)
                    bindStock(it)
                    bindProgress(it)
                    bindParticipationsLeft(it)
                    if (it.hasKitInfo && it.requestedKit == true) view.showKitRequested()
                    else if (it.hasKitInfo) view.showPromoDetailButton()
                    if (it.hasKitInfo) view.showKitImage(it)
                    view.hideLegalTerms()
                    view.hideSecondaryLegalTerms()
                }
                else -> {}
            }
        }
        // The checkboxes start unticked on each attach, so a new promo with legal bases begins
        // with its join buttons disabled.
        legalBasesAccepted = false
        optionalTermsAccepted = false
        updateButtons()
    }

    /**
     * Called by the view once the animation dialog is done.
     */
    fun markReady() {
        readyToShow = true
        tryFinish()
    }

    private fun joinOrLoad() {
        // A null redemptionPoints is not 0, so it goes through the locals check.
        if (promo?.redemptionPoints == 0) joinPromo() else loadLocals()
    }

    fun submitInputCode() {
        if (inputCode.isNullOrBlank()) view.showMandatoryKitWarning() else submitJoin(inputCode)
    }

    fun submitJoin(code: String?) {
        // Without kit info or with an empty code, nothing happens and no loading is shown.
        if (promo?.hasKitInfo == true && code?.isNotEmpty() == true) {
            view.showLoading()
            requestKitInteractor.setPromotionParams(promo?.id ?: "", premiseId ?: "", code)
            execute(requestKitInteractor, ::requestKitSuccess)
        }
    }

    private fun formatDate(date: Date?): String? {
        date?.let {
            // Two-digit day, then a localized word from the strings, then the month name. The
            // result is uppercased in the default locale.
            val pattern = "dd '${stringsProvider.getString(R.string.common_of_upper)}' MMMM"
            return SimpleDateFormat(pattern).format(date).uppercase(Locale.getDefault())
        } ?: run {
            return null
        }
    }

    fun refreshStatus() {
        promo?.let {
            // Only new and active promos trigger a join. Other statuses do nothing.
            val st = PromoStatus.values()[it.status ?: 0]
            when (st) {
                PromoStatus.NEW_STATUS, PromoStatus.ACTIVE_STATUS -> {
                    joinOrLoad()
                }
                else -> {}
            }
        }
    }

    private fun fetchUser() {
        // Asks for the user without forcing a refresh.
        getUserInteractor.setForceRefresh(false)
        execute(getUserInteractor, ::getUserSuccess)
    }

    private fun sendAnalytic(event: String) {
        // The tracking pixel address is built from uuid plus "/transp.gif". The request runs with
        // no success callback.
        val transparentImage = uuid + "/transp.gif"
        sendAnalyticInteractor.setUrls(event, transparentImage)
        execute(sendAnalyticInteractor)
    }
}
