/*
 * Shows the detail screen of an activation promotion and serves as the view that
 * PromoActivationPresenter drives. onCreate inflates the binding, copies the promo, premise id and
 * pin code from the intent into the presenter, then attaches itself. After that the presenter
 * calls the view methods here, which fill texts, tint views from color strings, toggle visibility
 * or open modal dialogs. The join button passes advertisingId to the presenter at click time, and
 * the last known location reaches the presenter asynchronously. Several dialogs close the screen
 * through finishWithResult, which flags promotions for refresh and returns result code 2001.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.activation

import app.common.formatApiDate
import promo.ui.PrizeAdapter
import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.qualtrics.digital.k0_2
import com.qualtrics.digital.q_2
import com.qualtrics.digital.w0_2
import app.binding.PromoDetailActivationBinding
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.ColorParser
import app.view.ext.HtmlFormatter
import app.view.ext.gone
import app.view.ext.visible
import formatter.PriceFormatter
import javax.inject.Inject
import app.model4.PromoModel
import app.model4.TrackingModel
import state.PromotionState
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils

/**
 * Besides ActivationPromoDetailView, it implements q_2, whose callback is the b2 override further
 * down.
 */
class ActivationPromoDetailActivity : ActivationPromoDetailActivityBase(), ActivationPromoDetailView,
    q_2 {

    private val priceFormatter = PriceFormatter()
    /**
     * Created once with the activity and used only inside b2.
     */
    private val qualtricsSurvey = k0_2.f()
    /**
     * Assigned in onCreate before setContentView; any view method that runs before that point
     * would throw, because it reads this lateinit binding.
     */
    private lateinit var binding: PromoDetailActivationBinding

    @Inject
    lateinit var presenter: PromoActivationPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun getLayoutResId(): Int = R.layout.activity_promo_detail_activation

    private val closeListener = View.OnClickListener {
        finishWithResult()
    }

    // Expands or collapses the promo description
    private fun setupExpandToggle() {
        // The expanded flag is a local captured by the click lambda, so it survives between clicks
        // but is not reset by showEmptyList, which only restores the label and icon.
        var isExpanded = false
        binding.btnShowMore.setOnClickListener {
            if (!isExpanded) {
                isExpanded = true
                // Animates maxLines from its current value up to 200 over 100 ms, so long
                // descriptions unfold instead of jumping open; collapsing animates back down to 2
                // lines.
                ObjectAnimator.ofInt(binding.infoDescription, "maxLines", 200)
                    .setDuration(100).start()
                binding.titleBtnShowMore.text = getString(R.string.common_lessInfo)
                binding.btnShowMoreIcon.setImageResource(R.drawable.ic_menos_info)
            } else {
                isExpanded = false
                ObjectAnimator.ofInt(binding.infoDescription, "maxLines", 2)
                    .setDuration(100).start()
                binding.titleBtnShowMore.text = getString(R.string.common_moreInfo)
                binding.btnShowMoreIcon.setImageResource(R.drawable.ic_mas_info)
            }
        }
    }

    private fun applyScreenshotPolicy() {
        // The preference defaults to false, so when it has never been written, WindowUtils
        // receives false. It is read again on every onResume, so a changed preference takes effect
        // when the user returns to this screen.
        val allow = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
            .getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allow)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        // The client is created on every call; this method runs once, from onCreate.
        val fusedLocationClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(this@ActivationPromoDetailActivity)
        // Without fine location permission nothing happens, and the presenter's latitude and
        // longitude keep whatever values they already had.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation completes asynchronously and can yield null when no fix is cached; in
            // that case the coordinates are skipped. The activity is passed as the listener owner,
            // so the callback is tied to this activity's lifecycle.
            fusedLocationClient.lastLocation.addOnSuccessListener(
                this
            ) { location: Location? ->
                location?.let {
                    // Both coordinates go through AnalyticsEncoder.formatDouble before they are
                    // stored, so the presenter holds the formatted values rather than raw doubles.
                    presenter.longitude = AnalyticsEncoder.formatDouble(it.longitude)
                    presenter.latitude = AnalyticsEncoder.formatDouble(it.latitude)
                }
            }
        }
    }

    private fun finishWithResult() {
        // Closes any open modal first, so no dialog stays attached to the finishing activity. The
        // refresh flag is then set before setResult and finish.
        modalDialog.dismissModalIfShowing(this@ActivationPromoDetailActivity)
        PromotionState.setRefreshNeeded(true)
        setResult(2001)
        finish()
    }

    private fun bindJoinButton(button: Button) {
        button.setText(R.string.promos_detail_raffle_button_participate)
        button.setBackgroundColor(ContextCompat.getColor(this@ActivationPromoDetailActivity, R.color.tractorRed))
        button.setOnClickListener {
            // advertisingId is read at click time rather than at binding time, so the presenter
            // gets its value as it stands when the user taps.
            presenter.uuid = advertisingId
            presenter.handleStatusAction()
        }
    }

    override fun showPromoDetail(promoModel: PromoModel) {
    }

    override fun showEmptyState() {
        // Logs a screen view whose modal path is built from the presenter's promo slug; with no
        // promo the string contains "null". onResume calls this on every resume.
        AnalyticsTracker.logScreenView(
            this@ActivationPromoDetailActivity,
            screenTitle = "promociones detalle",
            screenModal = "/promociones/" + presenter.promo?.slug,
            reference = "promociones/detalle"
        )
    }

    override fun showPhone(color: String) {
        // A single drawable instance is shared by all four icon backgrounds, so a later change to
        // it would show on each of them. The color string must parse after ColorParser, or
        // Color.parseColor throws.
        val drawable = GradientDrawable()
        drawable.setColor(Color.parseColor(ColorParser.backgroundColor(color)))
        drawable.cornerRadius = 10f

        binding.staticParticipationPointsIcon.background = drawable
        binding.staticExpireDateIcon.background = drawable
        binding.staticRemainingDaysIcon.background = drawable
        binding.staticRemainingAttempsIcon.background = drawable
    }

    override fun showHelp() {
        // The confirm action closes the screen through finishWithResult, so accepting always
        // leaves this activity.
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS, title = getString(R.string.common_congratulations),
            iconSection1Res = R.drawable.ic_location,
            textSection1 = getString(R.string.kits_join_reminder), iconSection2Res = R.drawable.ic_money,
            textSection2 = getString(R.string.kits_join_points),
            iconSection3Res = R.drawable.ic_gift_close,
            textSection3 = getString(R.string.kits_join_spent),
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { finishWithResult() }
        )
    }

    override fun showSubtitle(content: String) {
        binding.infoDescription.visible()
        // The description is parsed as HTML, and LinkMovementMethod makes any anchors in it
        // tappable.
        val spanned: Spanned = Html.fromHtml(content)
        binding.infoDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.infoDescription.text = spanned
    }

    override fun showDialog() {

    }

    override fun showPendingState() {

    }

    override fun showPromoState(promo: PromoModel?, wasJustClicked: Boolean) {
        // When the user has just tapped, the event logged is the request-OK event; otherwise it is
        // the detail event.
        val eventName =
            if (wasJustClicked) AnalyticsKeys.getEventPromotionRequestOk() else AnalyticsKeys.getEventPromotionDetail()
        // Reported as requested when just clicked or already participated more than once
        val requestedFlag = when {
            // Worked cases: wasJustClicked false with 2 participations gives "si"; exactly 1
            // participation gives "no"; a null promo counts as 0 participations and gives "no".
            wasJustClicked -> "si"
            (promo?.participations ?: 0) > 1 -> "si"
            else -> "no"
        }

        AnalyticsTracker.logEvent(
            this@ActivationPromoDetailActivity,
            "promociones/detalle", eventName, listOf(
                TrackingModel("id_promo", promo?.id),
                TrackingModel("id_promo", promo?.id),
                TrackingModel("nombre", promo?.title),
                TrackingModel("tipo_promocion", promo?.type),
                TrackingModel("fecha_limite", promo?.endDate?.let { it.formatApiDate() }),
                TrackingModel("solicitada", requestedFlag)
            )
        )
    }

    override fun showError(error: ApiError) {
        // Any showing modal is dismissed first so the error replaces it. The new dialog is skipped
        // while the activity is finishing, because showing one then would attach it to a closing
        // window.
        modalDialog.dismissModalIfShowing(this@ActivationPromoDetailActivity)
        if (!isFinishing) {
            modalDialog.showInfoDialog(
                act = this,
                type = ErrorTypeMapper.map(error.count),
                title = error.title,
                description = error.message
            )
        }
    }

    override fun showLoading() {
        // Only enables the join button; it shows no progress indicator.
        binding.btnJoinLuck?.isEnabled = true
    }

    override fun showErrorMessage(count: Int?, type: String?) {
        // The type "regaloDirecto" selects the gift title; any other non-null type selects the
        // generic title, and a null type leaves the title unchanged.
        type?.let {
            binding.titleParticipationPoints.text = getString(
                if (type == "regaloDirecto") R.string.promotion_redemptionPointsEffort_giftTitle
                else R.string.promotion_redemptionPointsEffort_title
            )
        }
        count?.let {
            // Pluralises on the count: 1 gives "1 " plus the singular string, and 5 gives "5 "
            // plus the plural string. A null count leaves the text untouched.
            binding.textParticipationPoints.text = "$it " + getString(
                if (it == 1) R.string.promotion_points_singular else R.string.promotion_points_plural
            )
        }
    }

    override fun hideFooter() {
        binding.separatorLine.gone()
    }

    override fun showConfirmation() {
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            description = getString(R.string.kits_join_activated_subtitle_modal),
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { finishWithResult() }
        )
    }

    override fun showCaption(caption: String?) {
        // A null caption leaves the button with no text.
        binding.btnJoinLuck.text = caption
    }

    override fun showMessage(color: String) {
        // The same parsed text color is applied to the info title, the description, the show-more
        // label and the prizes title.
        binding.infoTitle.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.infoDescription.setTextColor(
            Color.parseColor(
                ColorParser.textColor(
                    color
                )
            )
        )
        binding.titleBtnShowMore.setTextColor(
            Color.parseColor(
                ColorParser.textColor(
                    color
                )
            )
        )
        binding.prizesBinding.prizesTitle.setTextColor(
            Color.parseColor(
                ColorParser.textColor(
                    color
                )
            )
        )
    }

    override fun hideTerms() {
        binding.extraLegalTerms?.gone()
    }

    override fun showSettings() {
        // Accepting closes the screen with the refresh flag set, as in the other confirmation
        // dialogs.
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.promos_signup_activePromo_kitRequested_title),
            description = getString(R.string.promos_signup_kitDialog_kitRequested_modal),
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { finishWithResult() }
        )
    }

    override fun showCta(color: String) {
        binding.promoTitle.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.promoDescription.setTextColor(Color.parseColor(ColorParser.textColor(color)))
    }

    override fun showFailure() {
        binding.staticExpireDate.gone()
    }

    override fun showSuccessDialog() {
        binding.btnJoinLuck.visibility = View.VISIBLE
        // Makes the button visible and then binds it; rebinding replaces any listener that
        // resetState set, because a view holds only one click listener.
        bindJoinButton(binding.btnJoinLuck)
    }

    override fun showActivationDialog(title: String?, subtitle: String?, note: String?, modalType: String?) {
        // The arguments are mapped under different names: subtitle goes to titleColor, note to
        // imageBackground and modalType to imageAnimation. The trailing lambda calls
        // presenter.markAwaitingLocals.
        modalDialog.showRouletteLoading(
            activity = this,
            imageLoader = imageLoader,
            title = title,
            titleColor = subtitle,
            imageBackground = note,
            imageAnimation = modalType
        ) { presenter.markAwaitingLocals() }
    }

    override fun showStep(step: Int) {

    }

    override fun showProgressStep(step: Int, maxStep: Int?, previousStep: Int) {

    }

    override fun onActivated() {
        // Despite its name, this opens the insufficient-points error dialog. There is no accept
        // action, so the screen stays open.
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            description = getString(R.string.promos_insufficientPoints_toast)
        )
    }

    override fun showOutOfStock() {
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            description = getString(R.string.promos_kits_without_stock)
        )
    }

    override fun b2(targetingResult: w0_2) {
        // Hides progress, runs qualtricsSurvey.a only when targetingResult.a() returns true, and
        // then always closes the screen.
        hideProgress()
        if (targetingResult.a()) {
            qualtricsSurvey.a(this)
        }
        finishWithResult()
    }

    override fun showDetail() {

    }

    override fun showSectionList(error: ApiError) {
        // The third section text and the button label come from the ApiError's message and name
        // rather than from string resources, and accepting closes the screen.
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            iconSection1Res = R.drawable.ic_location,
            textSection1 = getString(R.string.kits_join_reminder),
            iconSection2Res = R.drawable.ic_money,
            textSection2 = getString(R.string.kits_join_points),
            iconSection3Res = R.drawable.ic_gift_close,
            textSection3 = error.message,
            btnTextAccept = error.name,
            onclickAccess = { finishWithResult() }
        )
    }

    override fun showSection(error: ApiError) {
        // Unlike showSectionDetail, this dialog has no accept action, so the screen stays open
        // after it is dismissed.
        modalDialog.showInfoDialog(
            act = this,
            type = ErrorTypeMapper.map(error.count),
            title = error.title,
            description = error.message
        )
    }

    override fun showSectionDetail(error: ApiError) {
        modalDialog.showInfoDialog(
            act = this,
            type = ErrorTypeMapper.map(error.count),
            title = error.title,
            description = error.message,
            btnTextAccept = error.name,
            onclickAccess = { finishWithResult() }
        )
    }

    override fun showTimeout() {
        binding.btnShowMore.gone()
    }

    override fun showEmptyList() {
        // Shows the toggle and resets its label and icon to the collapsed look; the description's
        // maxLines is not changed here.
        binding.btnShowMore.visible()
        binding.titleBtnShowMore.text = getString(R.string.common_moreInfo)
        binding.btnShowMoreIcon.setImageResource(R.drawable.ic_mas_info)
    }

    override fun showTitle(header: String) {

    }

    override fun showDescription(title: String?) {
        binding.infoTitle.visible()
        // A null title leaves the text empty; otherwise HtmlFormatter formats it.
        binding.infoTitle.text = title?.let { HtmlFormatter.format(it) }
    }

    override fun showEnabled() {

    }

    override fun showIcon(color: String) {
        // Each of the twelve views re-parses the same color, tinting icons through setColorFilter
        // and texts through setTextColor.
        binding.participationPointsImage.setColorFilter(Color.parseColor(ColorParser.textColor(color)))
        binding.titleParticipationPoints.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.textParticipationPoints.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.expireDateImage.setColorFilter(Color.parseColor(ColorParser.textColor(color)))
        binding.titleExpireDate.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.textExpireDate.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.remainingDaysImage.setColorFilter(Color.parseColor(ColorParser.textColor(color)))
        binding.titleRemainingDays.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.textRemainingDays.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.remainingAttempsImage.setColorFilter(Color.parseColor(ColorParser.textColor(color)))
        binding.titleRemainingAttemps.setTextColor(Color.parseColor(ColorParser.textColor(color)))
        binding.textRemainingAttemps.setTextColor(Color.parseColor(ColorParser.textColor(color)))
    }

    override fun showIndex(index: Int) {
        binding.toolbar?.setSectionTitleRes(index)
    }

    override fun showLabel(color: String) {
        // Background tint for the curve image and the info block, built with
        // ColorParser.backgroundColor instead of textColor.
        binding.curvePromoImage.setColorFilter(Color.parseColor(ColorParser.backgroundColor(color)))
        binding.infoLayout.setBackgroundColor(Color.parseColor(ColorParser.backgroundColor(color)))
    }

    override fun showImage(content: String) {
        binding.promoDescription.visibility = View.VISIBLE
        binding.promoDescription.text = content
    }

    override fun showTag(title: String) {
        binding.promoTitle.text = HtmlFormatter.format(title)
    }

    override fun showPairValue(termsText: String, url: String?) {
        binding.extraLegalTerms?.let { legalTerms ->
            val html = when {
                // The anchor's href holds the literal {{url}} text, while the real url goes
                // separately to setLegalTerms. With no url, only the underlined red text is built.
                url != null -> "<a href=\"{{url}}\"><u><font color='#FF0000'>$termsText</font></u></a>"
                else -> "<u><font color='#FF0000'>$termsText</font></u>"
            }
            // A null url is passed as an empty string. The callback reports back to the presenter
            // through setKitLinkShown, and the control starts with its value set to false.
            legalTerms.setLegalTerms(html, url ?: "") { presenter.setKitLinkShown(it) }
            legalTerms.setValue(false)
            legalTerms.visible()
        }
    }

    override fun showPair(otherTermsText: String, url: String?) {
        binding.legalTerms?.let { legalTerms ->
            val html = when {
                url != null -> "<a href=\"{{url}}\"><u><font color='#FF0000'>$otherTermsText</font></u></a>"
                else -> "<u><font color='#FF0000'>$otherTermsText</font></u>"
            }
            // Same construction as showPairValue, but it targets the legalTerms view and reports
            // through setKitAvailableShown.
            legalTerms.setLegalTerms(html, url ?: "") { presenter.setKitAvailableShown(it) }
            legalTerms.setValue(false)
            legalTerms.visible()
        }
    }

    override fun showUrl(text: String) {

    }

    override fun showFinish() {
        binding.staticExpireDate.visible()
    }

    override fun showFooter() {
        binding.separatorLine.visible()
    }

    override fun showOnline() {

    }

    override fun showReload() {
        binding.staticRemainingAttemps.visible()
    }

    override fun showLink(link: String?) {

    }

    override fun showHeader() {
        binding.curvePromoImage.gone()
    }

    override fun showSuccess() {
        binding.curvePromoImage.visible()
    }

    override fun showCounter(number: Int) {

    }

    override fun showCode(code: String?) {
        binding.prizesBinding.prizesTitle.text = code
    }

    override fun showCodeSent() {
        binding.staticParticipationPoints.visible()
    }

    override fun showDate(color: String) {
        binding.promoLayout.setBackgroundColor(Color.parseColor(ColorParser.backgroundColor(color)))
    }

    override fun showNotice(notice: String?) {
        binding.textRemainingAttemps.text = notice
    }

    override fun showRefresh() {

    }

    override fun showWarning(date: String) {
        binding.titleExpireDate.text = getString(R.string.promotion_endDateEffort_title)
        binding.textExpireDate.text = date
    }

    override fun showInvalidCode() {
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS, title = getString(R.string.common_congratulations),
            iconSection1Res = R.drawable.ic_gift,
            textSection1 = getString(R.string.promos_singUp_dialog_signUp_modal), iconSection2Res = R.drawable.ic_location,
            textSection2 = getString(R.string.promos_singUp_dialog_makeOrder_modal),
            iconSection3Res = R.drawable.ic_money,
            textSection3 = getString(R.string.promos_singUp_dialog_points_modal),
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { finishWithResult() }
        )
    }

    override fun showCancelled() {
        binding.staticParticipationPoints.gone()
    }

    override fun showPosition(i: Int) {

    }

    override fun showPromoActivated(promo: PromoModel) {

    }

    override fun showPromoOption(giftModal: PromoModel.GiftModal?) {
        // A null modal shows nothing.
        giftModal?.let { modal ->
            modalDialog.showInfoDialog(
                act = this,
                imageLoader = imageLoader,
                type = ErrorTypeMapper.map(modal.kind),
                title = modal.title,
                description = modal.text,
                image = modal.photo,
                btnTextAccept = modal.button,
                onclickAccess = {
                    PromotionState.setRefreshNeeded(true)
                    val data = Intent().apply {
                        // Unlike finishWithResult, this path does not dismiss open modals first.
                        // It returns the same 2001 code but adds a newStatusPromotion extra set to
                        // true.
                        putExtra("newStatusPromotion", true)
                    }
                    setResult(2001, data)
                    finish()
                }
            )
        }
    }

    override fun showPromoError(promo: PromoModel) {

    }

    override fun showPromoCompleted(promo: PromoModel) {

    }

    override fun resetState() {
        // Switches the join button to the kit-request action, which replaces the participate
        // listener from bindJoinButton.
        binding.btnJoinLuck.setText(getString(R.string.kits_promoDetail_button))
        binding.btnJoinLuck.setOnClickListener { presenter.onRequestKitClicked() }
    }

    override fun showPromoLoaded(promo: PromoModel) {

    }

    override fun showPromoExpired(promo: PromoModel) {

    }

    override fun showPromoWithCode(promo: PromoModel, code: String?) {

    }

    override fun showPromoRedeemed(promo: PromoModel) {

    }

    override fun showRedeemSuccess() {
        binding.btnJoinLuck.visibility = View.GONE
    }

    override fun showBadge(image: String) {
        // Tints the indeterminate spinner with tractorRed using SRC_IN, so only its shape takes
        // the color.
        binding.loadingProgressBar.indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this@ActivationPromoDetailActivity, R.color.tractorRed),
                BlendModeCompat.SRC_IN
            )
        )
        // The spinner is hidden only inside the load callback, so it stays visible until
        // imageLoader invokes it.
        imageLoader.loadWithCallback(binding.promoDetailImage, image, 150) {
            binding.loadingProgressBar?.visibility = View.GONE
        }
    }

    override fun showAmount(amount: String?) {
        // Nothing changes when the promo, its gifts list or the list itself is empty.
        presenter.promo?.gifts?.let { gifts ->
            if (gifts.isNotEmpty()) {
                val visibleGifts = ArrayList<PromoModel.Gifts>().apply {
                    // Only gifts whose visible flag is exactly true are kept; null counts as
                    // hidden. For example, flags true, null and false leave one gift.
                    addAll(gifts.filter { it.visible == true })
                }
                binding.prizesBinding.root.visible()
                // amount is handed to the adapter unchanged, and the list scrolls horizontally.
                binding.prizesBinding.recyclerPrizes.adapter = PrizeAdapter(visibleGifts, imageLoader, amount)
                binding.prizesBinding.recyclerPrizes.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                onPrizesLoaded()
            }
        }
    }

    protected fun onPrizesLoaded() {

    }

    override fun showBack() {
        modalDialog.dismissModalIfShowing(this)
    }

    override fun showNext() {
        binding.legalTerms?.gone()
    }

    override fun showQuantity(quantity: Int) {

    }

    override fun dismissDialog() {
        binding.staticRemainingAttemps.gone()
    }

    override fun finishScreen() {

    }

    override fun disableJoinButton() {
        binding.btnJoinLuck?.isEnabled = false
    }

    override fun showRetryAction() {
        binding.btnJoinLuck?.isEnabled = true
    }

    override fun showRetry() {
        binding.btnJoinLuck.visible()
    }

    override fun showTerms() {
        binding.legalTerms?.visible()
    }

    override fun showOffline() {

    }

    override fun showDefaultState() {

    }

    override fun showPromoSummary(promo: PromoModel) {

    }

    open fun setupToolbar() {
        // The toolbar back action calls plain finish(), so it sets no result and no refresh flag.
        binding.toolbar?.setBackAction(action = { finish() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromoDetailActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter fields are filled from the intent before attachView, so they are already
        // in place when the view is attached.
        presenter.promo = intent.getParcelableExtra("extra_activity_promo")
        presenter.premiseId = intent.getStringExtra("extra_activity_local_id")
        presenter.promoCode = intent.getStringExtra("extra_pin_code")
        presenter.attachView(this)
        // Location is requested once per creation, so a permission granted later is not picked up
        // until the activity is recreated.
        requestLocation()
        setupToolbar()
        setupExpandToggle()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the pair of request 1014 with result 2004 closes this screen; every other result is
        // ignored.
        if (requestCode == 1014 && resultCode == 2004) {
            finishWithResult()
        }
    }

    override fun onResume() {
        super.onResume()
        // The promo is read again from the intent rather than from presenter.promo, and the detail
        // event is logged on every resume with wasJustClicked false.
        val promo = intent.getParcelableExtra<PromoModel>(
            "extra_activity_promo"
        )
        applyScreenshotPolicy()
        showEmptyState()
        showPromoState(promo, false)
    }

}
