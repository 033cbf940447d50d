/*
 * Presenter for a promo detail screen that renders the promo by status and runs the join flow. The
 * caller sets promo, premiseId and promoCode before the view attaches, and onViewAttached draws
 * the screen from them. handleStatusAction either joins at once or first checks the points of the
 * selected local, then calls the join interactor. The result modal appears only after two signals
 * have both arrived: the join response and the awaiting-locals mark. Every join response then
 * fetches the user and sends a tracking pixel built from uuid, latitude and longitude.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activation

import app.common.formatTimestamp
import app.ui.common.BasePresenter
import app.ui.common.StringsProvider
import status.PromoStatus
import es.pelrevia.rentabilibar.R
import app.common.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetPromoDetailInteractor
import app.usecases.GetUserInteractor
import app.usecases.JoinPromoInteractor
import app.usecases.RequestKitInteractor
import app.usecases.SendAnalyticInteractor
import app.model4.DomainModel
import app.model4.LocalModel
import app.model4.PromoModel
import app.model4.UserModel
import hilt.scope.ApiError
import app.model6.JoinPromoResult
import app.model6.LocalsResult
import app.model6.PromoDetailParams
import app.model6.RequestKitParams

class PromoActivationPresenter(
    private var joinPromoInteractor: JoinPromoInteractor<JoinPromoResult>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val sendAnalyticInteractor: SendAnalyticInteractor<DomainModel>,
    private val getPromoDetailInteractor: GetPromoDetailInteractor,
    private val getUserInteractor: GetUserInteractor<UserModel>,
    private val requestKitInteractor: RequestKitInteractor,
    private val stringsProvider: StringsProvider
) : BasePresenter<ActivationPromoDetailView>() {

    /**
     * Must be set before onViewAttached; while it is null almost nothing is drawn and
     * handleStatusAction does nothing.
     */
    var promo: PromoModel? = null
    var premiseId: String? = null
    var promoCode: String? = null

    /**
     * Acceptance flags for the first and second legal base. onViewAttached resets both, and they
     * decide the join button state and the acceptance values sent with the join.
     */
    private var kitAvailableShown = false
    private var kitLinkShown = false
    /**
     * awaitingLocals and joinPending form a two-part gate. tryFinishActivation shows the result
     * only when both are true, then clears both, so each join shows its result at most once.
     */
    private var awaitingLocals = false
    private var joinPending = false
    /**
     * Kept so the result can be shown later if the join response arrives before the awaiting mark.
     */
    private var pendingJoinResult: JoinPromoResult? = null
    /**
     * Appended as text to the tracking request; the defaults are used when the caller never sets a
     * position.
     */
    var longitude = "0.0"
    var latitude = "0.0"
    var uuid = ""
    private var kitCode: String? = ""
    /**
     * Fixed Spanish locale: day, month name and year joined by the literal "de", whatever the
     * device locale is.
     */
    private val promoEndDateFormatter = SimpleDateFormat("d 'de' MMMM 'de' yyyy", LocaleProvider.getSpanishLocale())

    private fun applyCount(promo: PromoModel) {
        // A null extraPoints on a promo flagged with extra points is shown as 0.
        if (promo.hasExtraPoints) {
            view.showCounter(promo.extraPoints ?: 0)
        }
    }

    private fun applyInitialCount(promo: PromoModel) {
        if (promo.hasExtraPoints) {
            view.showStep(promo.extraPoints ?: 0)
        }
    }

    private fun applyProgress(promo: PromoModel) {
        // With a cap, used is participations and drawn is what is left. For example, max 5 and
        // participations 2 give showProgressStep(2, 3, 5).
        if (promo.isRoulette) {
            if (promo.maxParticipations != null) {
                val used = promo.participations ?: 0
                val drawn = (promo.maxParticipations ?: 0) - (promo.participations ?: 0)
                view.showProgressStep(used, drawn, promo.maxParticipations ?: 0)
            } else {
                // Without a cap, the position is shown only when participations is non-null.
                promo.participations?.let { view.showPosition(it) }
            }
        }
    }

    private fun applyRemaining(promo: PromoModel) {
        if (promo.hasPointsEarned) {
            view.showQuantity(promo.totalPointsEarned ?: 0)
        }
    }

    private fun checkRemainingUnits(promo: PromoModel) {
        // Elvis binds tighter than <=, so this compares (max ?: 0) with (participations ?: 0). Max
        // 3 with 3 participations returns early; a null max always shows the pending state.
        if (promo.maxParticipations != null && promo.maxParticipations ?: 0 <= (promo.participations
                ?: 0)
        ) return
        view.showPendingState()
    }

    private fun noopPrepare(promo: PromoModel) = Unit

    private fun isBlocked(promo: PromoModel): Boolean {
        return promo.isDirectGift || promo.isRaffle || promo.isRoulette
    }

    private fun isLocked(promo: PromoModel): Boolean {
        return (promo.isRaffle || promo.isRoulette || promo.isDirectGift)
    }

    /**
     * Same types as isBlocked, plus promos with withRaffle set; a null withRaffle counts as false.
     */
    private fun isDateRelevant(promo: PromoModel): Boolean {
        return (promo.isDirectGift || promo.isRaffle || promo.isRoulette || (promo.withRaffle
            ?: false))
    }

    override fun onViewAttached() {
        // Clears any half-finished join gate so that a result from an earlier attach cannot be
        // shown.
        view.showDialog()
        awaitingLocals = false
        joinPending = false
        pendingJoinResult = null
        promo?.let { promo ->
            noopPrepare(promo)
            showTitleIfPresent(promo.subtitle ?: "")
            view.showBadge(promo.photoDetail ?: "")
            promo.assets?.contentBackground?.let { view.showDate(it) }
            promo.assets?.contentColor?.let { view.showCta(it) }
            promo.assets?.extraInfoBackground?.let { view.showLabel(it) }
            promo.assets?.extraInfoColor?.let { view.showMessage(it) }
            promo.assets?.tagsBackground?.let { view.showPhone(it) }
            promo.assets?.tagsColor?.let { view.showIcon(it) }
            view.showCode(promo.giftTitle)
            // Only an empty, non-null extraInfo leads to the gifts check; a null gifts list shows
            // neither header nor success.
            if (promo.extraInfo?.isEmpty() == true) {
                promo.gifts?.let { gifts ->
                    if (gifts.size == 0) view.showHeader()
                    else view.showSuccess()
                }
            }
            // A null or zero availableParticipations takes the redeem path instead of showing the
            // join caption.
            if (promo.availableParticipations != null && promo.availableParticipations != 0
            ) {
                view.showSuccessDialog()
                view.showCaption(promo.joinButton)
            } else view.showRedeemSuccess()
            view.showAmount(promo.assets?.extraInfoColor)
            if (promo.redemptionPoints != null) {
                view.showErrorMessage(promo.redemptionPoints, promo.type)
                view.showCodeSent()
            } else view.showCancelled()
            when {
                // endDate goes through the Spanish formatter here, but through formatDateUpper in
                // the status warnings below.
                promo.endDate != null && promo.endDate.toString().isNotEmpty() -> {
                    view.showLink(promoEndDateFormatter.format(promo.endDate))
                    view.showFinish()
                }
                else -> view.showFailure()
            }
            when {
                promo.participationLabel != null -> {
                    view.showNotice(promo.participationLabel)
                    view.showReload()
                }
                else -> {
                    view.dismissDialog()
                }
            }
            view.showTag(promo.descriptionText.uppercase(Locale.getDefault()))
            view.showImage(promo.contentDescription ?: "")
            when (promo.extraInfo.isNullOrBlank()) {
                false -> {
                    view.showDescription(promo.extraInfoTitle)
                    view.showSubtitle(promo.extraInfo)
                    view.showEmptyList()
                    view.showFooter()
                }
                else -> {
                    view.showTimeout()
                    view.hideLoading()
                }
            }
            if (!promo.contentFooter.isNullOrBlank()) {
                view.showTitle(promo.contentFooter ?: "")
            }
            view.showPromoDetail(promo)
            // A null status maps to the constant at ordinal 0. The status number is used directly
            // as the enum index.
            when (PromoStatus.values()[promo.status ?: 0]) {
                PromoStatus.NEW_STATUS -> {
                    view.showIndex(R.string.toolbarTitle_promotions_news)
                    if (isDateRelevant(promo)) view.showWarning(formatDateUpper(promo.endDate))
                    else view.showDefaultState()
                    view.showPromoSummary(promo)
                    view.showRefresh()
                    view.hideFooter()
                    view.showPromoActivated(promo)
                    applyInitialCount(promo)
                    if (promo.hasKitInfo) {
                        view.showPromoExpired(promo)
                    }
                    if (promo.hasLegalBases) {
                        // The first legal base is always read from index 0 and the second from
                        // index 1 of legalBases.
                        view.showPair(
                            promo.legalBases?.get(0)?.label ?: "",
                            promo.legalBases?.get(0)?.link
                        )
                    } else view.showNext()
                    if (promo.hasManyLegalBases) {
                        view.showPairValue(
                            promo.legalBases?.get(1)?.label ?: "",
                            promo.legalBases?.get(1)?.link
                        )
                    } else view.hideTerms()
                }
                PromoStatus.ACTIVE_STATUS -> {
                    view.showIndex(R.string.toolbarTitle_promotions_active)
                    if (isBlocked(promo)) view.showWarning(formatDateUpper(promo.endDate))
                    else view.showDefaultState()
                    if (isLocked(promo)) {
                        view.showRefresh()
                    }
                    view.showPromoCompleted(promo)
                    // The reset happens only for kit promos whose kit has not been requested; a
                    // null requestedKit counts as not requested.
                    if (promo.hasKitInfo && promo.requestedKit != true) {
                        view.resetState()
                    }
                    view.showPromoRedeemed(promo)
                    if (promo.endDate != null) {
                        view.showPromoWithCode(promo, promoEndDateFormatter.format(promo.endDate))
                    } else {
                        view.showPromoWithCode(promo, null)
                    }
                    applyCount(promo)
                    applyRemaining(promo)
                    applyProgress(promo)
                    checkRemainingUnits(promo)
                    // requestedKit picks online or offline only for kit promos; non-kit promos get
                    // neither call.
                    if (promo.hasKitInfo && promo.requestedKit == true) {
                        view.showOnline()
                    } else if (promo.hasKitInfo) {
                        view.showOffline()
                    }
                    if (promo.hasKitInfo) {
                        view.showPromoError(promo)
                    }
                    view.showNext()
                    view.hideTerms()
                }
                else -> {}
            }
        }
        // Resets after rendering, so a new attach always starts with neither legal base accepted.
        kitAvailableShown = false
        kitLinkShown = false
        updateExtraUiState()
    }

    fun setKitAvailableShown(value: Boolean) {
        kitAvailableShown = value
        updateExtraUiState()
    }

    fun setKitLinkShown(value: Boolean) {
        kitLinkShown = value
        updateExtraUiState()
    }

    private fun updateExtraUiState() {
        // Only a new promo can disable the join button. For example, a new promo with two legal
        // bases and only the first accepted stays disabled by the second check.
        if (promo?.isNew != true) {
            view.showLoading()
        } else if (promo?.hasLegalBases == true && !kitAvailableShown) {
            view.disableJoinButton()
        } else if (promo?.hasManyLegalBases == true && !kitLinkShown) {
            view.disableJoinButton()
        } else {
            view.showLoading()
        }
    }

    /**
     * Called from outside as the second half of the gate; if the join response has already
     * arrived, the result shows now.
     */
    fun markAwaitingLocals() {
        awaitingLocals = true
        tryFinishActivation()
    }

    private fun getLocalsSuccess(domainModel: DomainModel) {
        // available is the totalPoints of the first selected local. For example, 120 available
        // against 100 redemptionPoints joins, while 80 calls onActivated.
        val p = domainModel as LocalsResult
        val available = firstAvailableCount(p.locals)
        val required = promo?.redemptionPoints ?: 0
        if (available >= required) {
            joinPromo()
        } else {
            view.onActivated()
        }
    }

    private fun firstAvailableCount(locals: ArrayList<LocalModel>): Int {
        // No locals, or no selected local, gives 0, so the join goes ahead only when the required
        // points are 0 or less.
        if (locals.size <= 0) return 0
        return findFirstAvailable(locals)?.totalPoints ?: 0
    }

    private fun findFirstAvailable(locals: ArrayList<LocalModel>): LocalModel? {
        // A local with a null selected counts as not selected.
        return locals.firstOrNull { it.selected == true }
    }

    private fun resolvePrimaryFlag(): Boolean? {
        // Null when there is no first legal base, so none is sent. A new promo sends the current
        // acceptance flag; any other status sends true.
        return promo?.let { promo -> if (promo.hasLegalBases) kitAvailableShown.takeIf { promo.isNew } ?: true else null }
    }

    private fun resolveSecondaryFlag(): Boolean? {
        return promo?.let { promo -> if (promo.hasManyLegalBases) kitLinkShown.takeIf { promo.isNew } ?: true else null }
    }

    private fun joinPromo() {
        // Clears the gate before each join so that a stale response is never paired with this one.
        pendingJoinResult = null
        joinPending = false
        // With an animation, awaitingLocals stays false and the result waits for
        // markAwaitingLocals. Without one, the gate is half-open, so the join response alone
        // completes it.
        if (promo?.assets?.animationUrl != null) {
            awaitingLocals = false
            view.showActivationDialog(
                promo!!.assets?.animationTitle,
                promo!!.assets?.animationColor,
                promo!!.assets?.animationBackground,
                promo!!.assets?.animationUrl
            )
        } else {
            awaitingLocals = true
            view.showProgress()
        }
        // promo.typePromotion.toString() yields "null" for a null type. The points flag is false
        // only when redemptionPoints is exactly 0, so a null value sends true.
        joinPromoInteractor.configure(
            premiseId.orEmpty(),
            promo?.id.orEmpty(),
            promo?.typePromotion.toString(),
            promoCode,
            !(promo?.redemptionPoints == 0),
            if (resolvePrimaryFlag() != null) PromoModel.LegalBases(
                promo?.legalBases?.get(0)?.label,
                promo?.legalBases?.get(0)?.link,
                promo?.legalBases?.get(0)?.type,
                resolvePrimaryFlag()
            ) else null,
            if (resolveSecondaryFlag() != null) PromoModel.LegalBases(
                promo?.legalBases?.get(1)?.label,
                promo?.legalBases?.get(1)?.link,
                promo?.legalBases?.get(1)?.type,
                resolveSecondaryFlag()
            ) else null
        )
        execute(joinPromoInteractor, ::onJoinPromoSuccess)
    }

    /**
     * Fills the join half of the gate and tries to complete it.
     */
    private fun setPendingJoin(result: JoinPromoResult, promo: PromoModel) {
        joinPending = true
        pendingJoinResult = result
        tryFinishActivation()
    }

    private fun tryFinishActivation() {
        if (awaitingLocals && joinPending) {
            view.showBack()
            // If the response has a gift with a non-empty id, the modal comes from the matching
            // gift, and is null when no gift matches. Otherwise the loser modal is used.
            pendingJoinResult?.let { result ->
                promo?.let { promo ->
                    val modal = if (result.hasGift && result.idGift.isNotEmpty()) {
                        promo.gifts?.find { it.id == result.idGift }?.modal
                    } else {
                        promo.losserModal
                    }
                    view.showPromoOption(modal)
                }
            }
            awaitingLocals = false
            joinPending = false
        }
    }

    private fun requestUser() {
        getUserInteractor.setForceRefresh(false)
        execute(getUserInteractor, ::getUserSuccess)
    }

    private fun sendTrackingPixel(endpoint: String) {
        sendAnalyticInteractor.setUrls(endpoint, "$uuid/transp.gif")
        execute(sendAnalyticInteractor)
    }

    private fun onJoinPromoSuccess(domainModel: DomainModel) {
        val p = domainModel as JoinPromoResult
        promo?.let { promo ->
            val type = !promoCode.isNullOrBlank()
            // Branch order matters: roulette and direct gift come first, then kit promos. Only the
            // setPendingJoin branches lead to the result modal.
            if (promo.isRoulette || promo.isDirectGift) {
                setPendingJoin(p, promo)
            } else if (promo.hasKitInfo) {
                view.showPromoLoaded(promo)
            } else if (type || promo.isRaffle) {
                setPendingJoin(p, promo)
            } else if (promo.lastMile == true) {
                view.showEnabled()
            } else view.showInvalidCode()
            view.showPromoState(this.promo, true)
        }
        // Runs for every join response, even when promo is null, and leads through getUserSuccess
        // to the tracking pixel.
        requestUser()
        view.hideProgress()
    }

    private fun formatDateUpper(date: Date?): String? {
        // Uses the default locale with a two-digit day and a localized literal between day and
        // month, all upper-cased. A null date gives null.
        return date?.let {
            SimpleDateFormat(
                "dd '${
                    stringsProvider.getString(
                        R.string.common_of_upper
                    )
                }' MMMM"
            ).format(
                it
            ).uppercase(Locale.getDefault())
        }
    }

    private fun showTitleIfPresent(subtitle: String) {
        if (subtitle.isNotEmpty()) {
            view.showUrl(subtitle)
        }
    }

    fun handleStatusAction() {
        promo?.let { p ->
            val status = PromoStatus.values()[p.status ?: 0]
            when (status) {
                // NEW and ACTIVE both start the same flow; any other status ignores the action.
                PromoStatus.NEW_STATUS -> loadLocalsOrJoin()
                PromoStatus.ACTIVE_STATUS -> loadLocalsOrJoin()
                else -> {}
            }
        }
    }

    private fun loadLocalsOrJoin() {
        // Only an exact 0 skips the locals check. A null redemptionPoints loads the locals, where
        // it is then treated as 0 required.
        if (promo?.redemptionPoints == 0) {
            joinPromo()
        } else {
            loadLocals()
        }
    }

    private fun loadLocals() {
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }

    fun requestKit(kitCode: String?) {
        // Does nothing unless the promo has kit info and a non-empty code was passed.
        if (promo?.hasKitInfo == true && !kitCode.isNullOrEmpty()) {
            view.showProgress()
            val p = promo?.id.orEmpty()
            val s = premiseId.orEmpty()
            val k = kitCode

            requestKitInteractor.setPromotionParams(p, s, k)
            execute(requestKitInteractor, ::requestKitSuccess)
        }
    }

    // Sends the participation tracking request for the current promo
    private fun getUserSuccess(domainModel: DomainModel) {
        val u = domainModel as UserModel
        // A null userId is sent as an empty usuario value.
        val key = u.userId ?: ""
        // cb and timestamp both use the time of this event. Null premiseId or promo fields are
        // appended as the text "null".
        val eventTime = System.currentTimeMillis()
        val event = StringBuilder()
            .append("track?uuid=").append(uuid)
            .append("&kid=1")
            .append("&cb=").append(eventTime)
            .append("&evento=promocion_participacion")
            .append("&id_premise=").append(premiseId)
            .append("&slug=").append(promo?.slug)
            .append("&tipo=").append(promo?.type)
            .append("&latitud=").append(latitude)
            .append("&longitud=").append(longitude)
            .append("&timestamp=").append(formatTimestamp(eventTime))
            .append("&usuario=").append(key)
            .append("&origin=app_ren")
            .toString()
        sendTrackingPixel(event)
    }

    private fun requestKitSuccess(p: DomainModel) {
        view.hideProgress()
        // The screen reached after a kit request depends on the status, indexed in the same way as
        // in onViewAttached.
        val status = PromoStatus.values()[promo?.status ?: 0]
        when (status) {
            PromoStatus.NEW_STATUS -> view.showSettings()
            PromoStatus.ACTIVE_STATUS -> view.showRetryAction()
            else -> {}
        }
    }

    override fun onApiError(apiError: ApiError) {
        view.hideProgress()
        // Codes 800, 702 and 801 get their own screens and return early; a null code or any other
        // code falls through to the generic error.
        if (apiError.code != null) {
            val status = PromoStatus.values()[promo?.status ?: 0]
            when (apiError.code) {
                800 -> {
                    view.showSection(apiError)
                    return
                }
                702 -> {
                    if (status == PromoStatus.NEW_STATUS) view.showHelp()
                    else view.showDetail()
                    return
                }
                801 -> {
                    if (status == PromoStatus.NEW_STATUS) view.showSectionList(apiError)
                    else view.showSectionDetail(apiError)
                    return
                }
            }
        }
        view.showApiError(apiError)
    }

    fun onRequestKitClicked() {
        // Uses the stored kitCode, not a passed value; a null or blank code closes the screen
        // instead of requesting the kit.
        if (kitCode.isNullOrBlank())
            view.finishScreen()
        else requestKit(kitCode)
    }
}
