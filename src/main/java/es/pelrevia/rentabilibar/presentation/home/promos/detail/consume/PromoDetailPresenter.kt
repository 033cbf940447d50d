/*
 * Drives a promotion detail screen against its attached view. It renders a PromoModel by status
 * and by type, runs the join flow, and sends the kit request. Binding starts in reset, which picks
 * the new or active binder. Each of those calls one type binder and ends by recomputing the button
 * state from the two legal-base step flags. Joining starts in onPromoReady: promos with redemption
 * points first check the selected local's points, then loadPromoDetail sends the join request. Its
 * success updates the view, sends a tracking ping with the current user, and may enter the
 * promoMissing/joinReady handshake that calls showBack. premiseId, promoCode, coordinates and uuid
 * are read when the request and the tracking URL are built, so their setters must run before
 * joining.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume

import app.common.formatTimestamp
import app.ui.common.BasePresenter
import app.ui.common.StringsProvider
import es.pelrevia.rentabilibar.R
import app.model4.DomainModel
import app.model4.LocalModel
import app.model4.PromoModel
import app.model4.UserModel
import app.model6.JoinPromoResult
import app.model6.LocalsResult
import app.model6.PromoDetailParams
import app.model6.RequestKitParams
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetPromoDetailInteractor
import app.usecases.GetUserInteractor
import app.usecases.JoinPromoInteractor
import app.usecases.RequestKitInteractor
import app.usecases.SendAnalyticInteractor
import status.PromoStatus
import app.common.LocaleProvider
import java.text.SimpleDateFormat

class PromoDetailPresenter(
    private val joinPromoInteractor: JoinPromoInteractor<JoinPromoResult>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val sendAnalyticInteractor: SendAnalyticInteractor<DomainModel>,
    private val getPromoDetailInteractor: GetPromoDetailInteractor,
    private val getUserInteractor: GetUserInteractor<UserModel>,
    private val requestKitInteractor: RequestKitInteractor,
    private val stringsProvider: StringsProvider
    ) : BasePresenter<ConsumePromoDetailView>() {

    /**
     * Promotion being shown, assigned from outside; onPromoReady and requestKit do nothing while
     * it is null, and reset's binding then only calls showSuccess.
     */
    var promo: PromoModel? = null

    private var premiseId: String? = null
    private var promoCode: String? = null
    /**
     * Step flags for the first and second legal base; both status binders set them back to false,
     * and for new promos they become the accepted flags sent with the join request.
     */
    private var firstStepDone = false
    private var secondStepDone = false
    /**
     * Set when loadPromoDetail shows no animation dialog, or by markPromoMissing; together with
     * joinReady it gates showBack in resumeIfReady.
     */
    private var promoMissing = false
    /**
     * Set only when a join succeeds with a non-blank promo code; cleared by loadPromoDetail, reset
     * and resumeIfReady.
     */
    private var joinReady = false
    private var joinResult : JoinPromoResult? = null
    /**
     * Coordinates stay "0.0" until setLatitude/setLongitude run and go into the tracking URL as
     * they are.
     */
    private var longitude: String = "0.0"
    private var latitude: String = "0.0"
    /**
     * Empty until setUuid runs; used both as a tracking query parameter and as the prefix of the
     * pingback path.
     */
    private var uuid: String = ""
    /**
     * Formats the end date with the month spelled out in the Spanish locale; only bindNewPromo
     * uses it.
     */
    private val dateFormat = SimpleDateFormat("d 'de' MMMM 'de' yyyy", LocaleProvider.getSpanishLocale())

    /**
     * Zero redemption points needs no local check, so the join starts at once; any other value,
     * null included, first fetches cached locals and lets getLocalsSuccess decide.
     */
    private fun routeByPromoState() = when {
        promo?.redemptionPoints == 0 -> loadPromoDetail()
        else -> requestLocals()
    }

    /**
     * Renders a promo the user has already joined: the header as in bindNewPromo, the steps list
     * with a fixed joined message, then one type binder. When several type flags are true, only
     * the first in the when order is used.
     */
    private fun bindActivePromo(promo: PromoModel) = with(view) {
        promo.title?.let { showWarning(it) }
        // A single banner goes to showBadge, two or more to showBadges; a null or empty list shows
        // neither.
        promo.bannerHeader?.takeIf { it.isNotEmpty() }?.let { banners ->
            when (banners.size) {
                1 -> showBadge(banners[0])
                else -> showBadges(banners)
            }
        }
        promo.hiringSteps?.takeIf { it.isNotEmpty() }?.let { steps ->
            promo.hiringStepsTitle?.let { showLink(it) }
            showMessage("¡Ya te has apuntado a la promoción!")
            showPromoListState(steps, false)
        }
        when {
            promo.isReferenceWithoutPoints -> bindSumPromoLower(promo)
            promo.isReferenceWithPoints -> bindSumPromo(promo)
            promo.isLoyalty -> bindProgressPromo(promo)
            promo.isVolumetry -> bindProgressPromoExtras(promo)
        }
        showPage(R.color.tractorRed, R.color.white)
        setFavorite(true)
        // Both step flags return to false before the button state is recomputed, so rebinding
        // discards earlier step choices.
        firstStepDone = false
        secondStepDone = false
        updateButtonState()
    }

    /**
     * A local whose selected flag is null is treated as not selected.
     */
    private fun ArrayList<LocalModel>.findActiveLocal() = find { it.selected == true }

    // Points of the selected local, or 0 when there is none
    private fun ArrayList<LocalModel>.sumLocalPoints() =
        if (size > 0) {
            findActiveLocal()?.totalPoints ?: 0
        } else 0

    /**
     * Compares the selected local's points with the promo's redemption points. For example, 120
     * available against 100 required starts the join through loadPromoDetail, while 80 against 100
     * only calls onRefresh. With no selected local the available points are 0, so any positive
     * requirement blocks the join.
     */
    private fun getLocalsSuccess(result: DomainModel) {
        val locals = (result as LocalsResult).locals
        val localPoints = locals.sumLocalPoints()
        val requiredPoints = promo?.redemptionPoints ?: 0
        when {localPoints >= requiredPoints -> loadPromoDetail()
            else -> view.onRefresh()
        }
    }

    /**
     * Renders a promo not joined yet: header, steps list in its pending form, end date, one type
     * binder, the two legal-base slots and the join button label.
     */
    private fun bindNewPromo(promo: PromoModel) = with(view) {
        promo.title?.let { showWarning(it) }
        promo.bannerHeader?.takeIf { it.isNotEmpty() }?.let { banners ->
            when (banners.size) {
                1 -> showBadge(banners[0])
                else -> showBadges(banners)
            }
        }
        promo.hiringSteps?.takeIf { it.isNotEmpty() }?.let { steps ->
            promo.hiringStepsTitle?.let { showLink(it) }
            showRetry()
            showPromoListState(steps, true)
        }
        // A null endDate shows no date.
        promo.endDate?.let { showDate(dateFormat.format(it)) }
        when {
            promo.isReferenceWithoutPoints -> bindNewPromoOffer(promo)
            promo.isReferenceWithPoints -> bindPromoExtras(promo)
            promo.isLoyalty -> showEmptyState(promo)
            promo.isVolumetry -> bindActivePromoOffer(promo)
        }
        // The first slot shows legalBases[0] when hasLegalBases is true and calls showNext
        // otherwise; a null label becomes an empty string.
        if (promo.hasLegalBases)
            showPair(promo.legalBases?.get(0)?.label ?: "", promo.legalBases?.get(0)?.link)
        else showNext()
        // The second slot follows the same rule with legalBases[1], gated by hasManyLegalBases.
        if (promo.hasManyLegalBases)
            showPairValue(promo.legalBases?.get(1)?.label ?: "", promo.legalBases?.get(1)?.link)
        else showTerms()
        promo.joinButton?.let { showImage(it) }
        firstStepDone = false
        secondStepDone = false
        updateButtonState()
    }

    /**
     * Runs after a successful join through requestUser and builds the tracking query from the
     * stored fields, the promo slug and type, and the user id, which becomes empty when null. One
     * millisecond time value feeds both the cb parameter and the formatted timestamp.
     */
    private fun getUserSuccess(domain: DomainModel) {
        val user = domain as UserModel
        val userId = user.userId ?: ""
        val eventTime = System.currentTimeMillis()
        val urlBase = "track?uuid=${uuid}&kid=1&cb=${eventTime}&evento=promocion_participacion&id_premise=${premiseId}&slug=${promo?.slug}&tipo=${promo?.type}&latitud=${latitude}&longitud=${longitude}&timestamp=${formatTimestamp(eventTime)}&usuario=${userId}&origin=app_ren"
        sendTrackingUrl(urlBase)
    }

    /**
     * Hands the query and the uuid-based pingback path to the analytics interactor and runs it
     * with no success handler.
     */
    private fun sendTrackingUrl(urlBase: String) {
        val pingbackParticipation = "${uuid}/transp.gif"
        sendAnalyticInteractor.setUrls(urlBase, pingbackParticipation)
        execute(sendAnalyticInteractor)
    }

    private fun requestUser() {
        // Forcing a refresh is switched off before each run, so the user fetch does not request a
        // forced refresh.
        getUserInteractor.setForceRefresh(false)
        execute(getUserInteractor, ::getUserSuccess)
    }

    /**
     * Picks the button's view call from the step flags. A non-new promo, or a null promo, always
     * gets showProgress. For a new promo with two legal bases where only the first step is done,
     * the second branch fails, the third matches and hideProgress runs. Once both steps are done,
     * the else branch calls showProgress.
     */
    private fun updateButtonState() = when {
        promo?.isNew != true -> view.showProgress()
        promo?.hasLegalBases == true && !firstStepDone -> view.hideProgress()
        promo?.hasManyLegalBases == true && !secondStepDone -> view.hideProgress()
        else -> view.showProgress()
    }

    /**
     * Loyalty binder for joined promos: the current effort's month, the fixed status title and the
     * earned-points list.
     */
    private fun bindProgressPromo(promo: PromoModel) = with(view) {
        // A null confirmationDay falls back to 25 in every consume call.
        promo.currentEffort?.let { effort -> showConsumeOption("Sigue sumando puntos en ${effort.monthName}", effort, promo.confirmationDay ?: 25, promo.capacity) }
        showTitle("Estado de la promoción")
        promo.pointsEarned?.takeIf { it.isNotEmpty() }?.let { points ->  showPromoList(points, promo.capacity) }
    }

    /**
     * Returns null when there is no first legal base, so none is sent; a new promo reports the
     * user's choice, and any other promo counts as accepted.
     */
    private fun checkFirstStep(): Boolean? {
        return when {
            promo?.hasLegalBases == true -> if (promo?.isNew == true) firstStepDone else true
            else -> null
        }
    }

    /**
     * Same rule for the second legal base, gated by hasManyLegalBases.
     */
    private fun checkSecondStep(): Boolean? {
        return when {
            promo?.hasManyLegalBases == true -> if (promo?.isNew == true) secondStepDone else true
            else -> null
        }
    }


    /**
     * Loyalty branch of bindNewPromo; it only calls showCancel.
     */
    private fun showEmptyState(promo: PromoModel) = with(view) {
        showCancel()
    }

    /**
     * Reference-with-points binder for joined promos. Effort lines appear only with a
     * currentEffort, and null points per unit or max units are passed as 0.
     */
    private fun bindSumPromo(promo: PromoModel) = with(view) {
        promo.currentEffort?.let { effort ->
            showConsumeOption("Suma puntos", effort, promo.confirmationDay ?: 25, promo.capacity)
            showStatusDetail(effort.pointsPerUnit ?: 0, effort.maxUnits ?: 0, promo.formatType, promo.capacity)
        }
        showTitle("Estado de la promoción")
        promo.pointsEarned?.takeIf { it.isNotEmpty() }?.let { points -> showPromoList(points, promo.capacity) }
        // One kit item goes to showPromoItem and several to showItems. kitAvailable true adds the
        // code-sent, empty-promo and help views, while false or null shows the notice and finish
        // views.
        if (promo.hasKitInfo) {
            promo.kitInfo?.takeIf { it.isNotEmpty() }?.let { items ->
                if (items.size == 1) {
                    showPromoItem(items[0])
                } else {
                    showItems(items)
                }
                if (promo.kitAvailable == true) {
                    showCodeSent()
                    showEmptyPromo()
                    showHelp()
                } else {
                    showNotice()
                    showFinish()
                }
            }
        }
    }

    /**
     * Reference-without-points branch of bindNewPromo. One gift shows with its title, or an empty
     * title when null, and several show as sections. Extra points appear only when above zero.
     */
    private fun bindNewPromoOffer(promo: PromoModel) = with(view) {
        showUrl("Participa en esta promoción")
        promo.efforts?.takeIf { it.isNotEmpty() }?.let { efforts -> showOptions(efforts) }
        promo.totalPoints?.let { showCounter(it.toInt()) }
        promo.extraPoints?.let {
            if (it > 0) {
                showPromoInfo("Suma puntos extra", "Si cumples todos los meses", it.toString())
            }
        }
        promo.gifts?.takeIf { it.isNotEmpty() }?.let { gifts ->
            if (gifts.size == 1)
                promo.giftTitle.orEmpty()
                    .let { title -> showPromoDetail(title, gifts[0]) }
            else
                showSections(gifts)
        }
        // Only for a kit that is available but not requested: the empty-promo view comes first,
        // then one item with help, or several items with a subtitle.
        if (promo.isAvailableKitNotRequested) {
            promo.kitInfo?.takeIf { it.isNotEmpty() }?.let { items ->
                showEmptyPromo()
                if (items.size == 1) {
                    showHelp()
                    showPromoItem(items[0])
                } else {
                    showSubtitle()
                    showItems(items)
                }
            }
        }
    }

    /**
     * Volumetry branch of bindNewPromo, with the same steps as bindNewPromoOffer.
     */
    private fun bindActivePromoOffer(promo: PromoModel) = with(view) {
        showUrl("Participa en esta promoción")
        promo.efforts?.takeIf { it.isNotEmpty() }?.let { efforts -> showOptions(efforts) }
        promo.totalPoints?.let { showCounter(it.toInt()) }
        promo.extraPoints?.let {
            if (it > 0) {
                showPromoInfo("Suma puntos extra", "Si cumples todos los meses", it.toString())
            }
        }
        promo.gifts?.takeIf { it.isNotEmpty() }?.let { gifts ->
            if (gifts.size == 1)
                promo.giftTitle.orEmpty()
                    .let { title -> showPromoDetail(title, gifts[0]) }
            else
                showSections(gifts)
        }
        if (promo.isAvailableKitNotRequested) {
            promo.kitInfo?.takeIf { it.isNotEmpty() }?.let { items ->
                showEmptyPromo()
                if (items.size == 1) {
                    showHelp()
                    showPromoItem(items[0])
                } else {
                    showSubtitle()
                    showItems(items)
                }
            }
        }
    }

    /**
     * Maps status to a PromoStatus by ordinal, so a null status selects the first constant and a
     * number outside the constants' range throws. Statuses other than new and active get only the
     * success and status-format calls.
     */
    private fun bindPromoByStatus(promo: PromoModel?) = with(view) {
        showSuccess()
        promo?.let {
            showStatus(promo.formatType)
            val promoStatus = PromoStatus.values()[promo.status ?: 0]
            when (promoStatus) {
                PromoStatus.NEW_STATUS -> bindNewPromo(promo)
                PromoStatus.ACTIVE_STATUS -> bindActivePromo(promo)
                else -> {}
            }
        }
    }

    /**
     * Volumetry binder for joined promos. Here one gift goes through showSections, and with
     * several only the first reaches showPromoDetail.
     */
    private fun bindProgressPromoExtras(promo: PromoModel) = with(view) {
        promo.currentEffort?.let { effort -> showConsumeOption("Sigue sumando puntos en ${effort.monthName}", effort, promo.confirmationDay ?: 25, promo.capacity) }
        showTitle("Estado de la promoción")
        promo.pointsEarned?.takeIf { it.isNotEmpty() }?.let { points -> showPromoList(points, promo.capacity) }
        promo.extraPoints?.let {
            if (it > 0) {
                showPromoInfo("Suma puntos extra", "Si cumples todos los meses", it.toString())
            }
        }
        promo.gifts?.takeIf { it.isNotEmpty() }?.let { gifts ->
            if (gifts.size == 1)
                showSections(gifts)
            else
                promo.giftTitle.orEmpty()
                    .let { title -> showPromoDetail(title, gifts[0]) }
            }
        if (promo.hasKitInfo) {
            promo.kitInfo?.takeIf { it.isNotEmpty() }?.let { items ->
                if (items.size == 1) {
                    showPromoItem(items[0])
                } else {
                    showItems(items)
                }
                if (promo.kitAvailable == true) {
                    showCodeSent()
                    showEmptyPromo()
                    showHelp()
                } else {
                    showNotice()
                    showFinish()
                }
            }
        }
    }

    /**
     * Reference-without-points binder for joined promos; the month name is lowercased and the
     * extra-points text differs from the other binders.
     */
    private fun bindSumPromoLower(promo: PromoModel) = with(view) {
        promo.currentEffort?.let { effort ->
            showConsumeOption(
                "Sigue sumando puntos en ${effort.monthName?.lowercase()}",
                effort,
                promo.confirmationDay ?: 25,
                promo.capacity
            )
        }
        showTitle("Estado de la promoción")
        promo.pointsEarned?.takeIf { it.isNotEmpty() }?.let { points ->
            showPromoList(
                points,
                promo.capacity
            )
        }
        promo.extraPoints?.let {
            if (it > 0) {
                showPromoInfo(
                    "Sumarás puntos extra",
                    "Al cumplir todos los meses",
                    it.toString()
                )
            }
        }
        promo.gifts?.takeIf { it.isNotEmpty() }?.let { gifts ->
            if (gifts.size == 1)
                showSections(gifts)
            else
                promo.giftTitle.orEmpty()
                    .let { title -> showPromoDetail(title, gifts[0]) }
        }
        if (promo.hasKitInfo) {
            promo.kitInfo?.takeIf { it.isNotEmpty() }?.let { items ->
                if (items.size == 1) {
                    showPromoItem(items[0])
                } else {
                    showItems(items)
                }
                if (promo.kitAvailable == true) {
                    showCodeSent()
                    showEmptyPromo()
                    showHelp()
                } else {
                    showNotice()
                    showFinish()
                }
            }
        }
    }

    /**
     * Chooses one join outcome. A kit promo that is not reference-with-points goes to the code
     * screen even when a promo code was given. Otherwise a non-blank promo code enters the
     * showBack handshake, and failing that, plain join success is shown. The joined state is
     * redrawn in every case.
     */
    private fun onJoinPromoSuccess(result: DomainModel) {
        val joinResult = result as JoinPromoResult
        promo?.let {
            val hasPromoCode = !promoCode.isNullOrBlank()
            when {
                it.hasKitInfo && !it.isReferenceWithPoints -> view.showPromoWithCode(it, it.slug)
                hasPromoCode -> markJoinReady(joinResult, it)
                else -> view.showJoinPromoSuccess(it.slug, false)
            }
                view.showPromoState(it, true)
        }
        // The user fetch that leads to the tracking ping runs even when promo is null.
        requestUser()
        view.hideDialog()
    }

    /**
     * Records the join and tries the handshake, which completes at once if promoMissing is already
     * set, as when no animation dialog was shown.
     */
    private fun markJoinReady(result: JoinPromoResult, promo: PromoModel) {
        joinReady = true
        joinResult = result
        resumeIfReady()
    }


    /**
     * New promos show join success with the kit flag set, and active ones get the view's
     * no-argument showEmptyState. Status lookup uses the same ordinal mapping as
     * bindPromoByStatus.
     */
    private fun requestKitSuccess(result: DomainModel) = with(view) {
        hideDialog()
        when (PromoStatus.values()[promo?.status ?: 0]) {
            PromoStatus.NEW_STATUS -> {
                showJoinPromoSuccess(promo?.slug, true)
            }
            PromoStatus.ACTIVE_STATUS -> {
                showEmptyState()
            }
            else -> {}
        }
    }

    /**
     * Starts the join. It clears any pending handshake, then shows the animation dialog when an
     * animation URL exists, or a loader otherwise. The loader case sets promoMissing, so a later
     * join with a code can call showBack at once. Finally it builds and runs the request.
     */
    private fun loadPromoDetail() = with(view) {
        joinResult = null
        joinReady = false
        promo?.assets?.animationUrl?.let { url ->
            promoMissing = false
            showConsumeDialog(
                promo?.assets?.animationTitle,
                promo?.assets?.animationColor,
                promo?.assets?.animationBackground,
                url
            )
        } ?: run {
            promoMissing = true
            showLoading()
        }
        val premiseIdString = premiseId ?: ""
        val slug = promo?.id ?: ""
        val promtionType = promo?.typePromotion.toString()
        // Any redemptionPoints other than 0, null included, counts as having points.
        val hasPoints = if(promo?.redemptionPoints != 0) { true } else { false }
        // A legal base is sent only when its check returns non-null, carrying that base's label,
        // link and type plus the accepted flag.
        val firstBase = checkFirstStep()?.let { step ->
            val legalBase = promo?.legalBases?.get(0)
            PromoModel.LegalBases(legalBase?.label, legalBase?.link, legalBase?.type, step)
        }
        val secondBase = checkSecondStep()?.let { step ->
            val legalBase = promo?.legalBases?.get(1)
            PromoModel.LegalBases(legalBase?.label, legalBase?.link, legalBase?.type, step)
        }
        joinPromoInteractor.configure(premiseIdString, slug, promtionType, promoCode, hasPoints, firstBase, secondBase)
        execute(joinPromoInteractor, ::onJoinPromoSuccess)
    }

    /**
     * Reference-with-points binder for new promos; the caption and effort details need a
     * currentEffort, and the kit block matches the offer binders.
     */
    private fun bindPromoExtras(promo: PromoModel) = with(view) {
        promo.currentEffort?.let { effort ->
            showCaption("Participa en esta promoción")
            showConsumeDetail(effort, promo.confirmationDay ?: 25, promo.capacity)
            showStatusDetail(effort.pointsPerUnit ?: 0, effort.maxUnits ?: 0, promo.formatType, promo.capacity)
        }
        promo.totalPoints?.let { showCounter(it.toInt()) }
        promo.extraPoints?.let {
            if (it > 0) {
                showPromoInfo("Suma puntos extra", "Si cumples todos los meses", it.toString())
            }
        }
        if (promo.isAvailableKitNotRequested) {
            promo.kitInfo?.takeIf { it.isNotEmpty() }?.let { items ->
                showEmptyPromo()
                if (items.size == 1) {
                    showHelp()
                    showPromoItem(items[0])
                } else {
                    showSubtitle()
                    showItems(items)
                }
            }
        }
    }

    /**
     * showBack fires only after both the join with a code and promoMissing have happened, in
     * either order. Clearing both flags keeps it from firing twice.
     */
    private fun resumeIfReady() {
        if (promoMissing && joinReady) {
            view.showBack()
            promoMissing = false
            joinReady = false
        }
    }

    private fun requestLocals() {
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }

    /**
     * Entry point for joining: only new and active promos go on, and other statuses or a null
     * promo do nothing.
     */
    fun onPromoReady() {
        promo?.let {
            when (PromoStatus.values()[it.status ?: 0]) {
                PromoStatus.NEW_STATUS, PromoStatus.ACTIVE_STATUS -> routeByPromoState()
                else -> {}
            }
        }
    }

    /**
     * The view reports a change to the second legal base here, and the button state is recomputed
     * at once.
     */
    fun setSecondStepDone(done: Boolean) {
        secondStepDone = done
        updateButtonState()
    }

    /**
     * Same for the first legal base.
     */
    fun setFirstStepDone(done: Boolean) {
        firstStepDone = done
        updateButtonState()
    }

    /**
     * Second half of the handshake: if a join with a code already succeeded, showBack runs now.
     */
    fun markPromoMissing() {
        promoMissing = true
        resumeIfReady()
    }

    /**
     * Clears the handshake and rebinds the whole promo; the new and active binders reset the step
     * flags themselves.
     */
    fun reset() {
        view.hideProgress()
        promoMissing = false
        joinReady = false
        joinResult = null
        bindPromoByStatus(promo)
    }

    /**
     * Does nothing unless the promo has kit info and the code is non-empty. On an API error the
     * dialog closes, join success without kit is shown when isJoin is true, and the error goes to
     * showSectionItem.
     */
    fun requestKit(code: String?, isJoin: Boolean) {
        promo?.let { promo ->
            if (promo.hasKitInfo && !code.isNullOrEmpty()) {
                view.showLoading()
                val slug = promo.id ?: ""
                val premiseIdString = premiseId ?: ""
                requestKitInteractor.setPromotionParams(slug, premiseIdString, code)
                execute(requestKitInteractor, ::requestKitSuccess, onApiError = {
                        view.hideDialog()
                        if (isJoin) view.showJoinPromoSuccess(this.promo?.slug, false)
                        view.showSectionItem(it, this.promo?.slug)
                })
            }
        }
    }

    fun setPremiseId(premiseId: String?) {
        this.premiseId = premiseId
    }

    fun setLatitude(latitude: String) {
        this.latitude = latitude
    }

    fun setLongitude(longitude: String) {
        this.longitude = longitude
    }

    fun setUuid(uuid: String) {
        this.uuid = uuid
    }

    /**
     * A non-blank code read at join time routes join success into the showBack handshake.
     */
    fun setPromoCode(promoCode: String?) {
        this.promoCode = promoCode
    }

    /**
     * Reopens the code screen for the current promo with a null slug.
     */
    fun refreshPromo() = with(view) {
        showPromoWithCode(promo, null)
    }

    /**
     * Attaching the view resets state and binds the view through reset.
     */
    override fun onViewAttached() {
        reset()
    }
}
