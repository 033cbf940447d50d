/*
 * Shows the detail screen for joining a promo and drives it from an injected presenter. onCreate
 * reads the promo, premise id and pin code from the launching intent, gives them to the presenter
 * and attaches this activity as its view. The presenter then calls the show and hide methods,
 * which toggle sections of the binding, fill texts and open dialogs. Each join flow ends in
 * setResultAndFinish, which returns result code 2001 with the slug and the new status. showStatus
 * must run before the list and effort methods, because they read currentPromoFormat.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.consume

import app.common.formatApiDate
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qualtrics.digital.k0_2
import com.qualtrics.digital.q_2
import com.qualtrics.digital.w0_2

import com.google.android.gms.location.LocationServices

import app.kits.BannerAdapter
import app.kits.GiftAdapter
import app.kits.HistoryAdapter
import app.kits.PointsAdapter
import app.kits.KitAdapter
import app.kits.StepAdapter

import product.Amount
import status.PromoStatus

import app.view.ext.HtmlFormatter
import app.view.ext.gone
import app.view.ext.visible

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader

import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils

import hr.BulletImageSpan

import app.ui2.DialogType
import app.ui2.ErrorTypeMapper

import app.binding.ActivityPromoDetailConsuptionBinding

import app.model4.PromoModel
import app.model4.TrackingModel

import hilt.scope.ApiError
import wn.Session

import formatter.PriceFormatter

import java.util.Locale

import javax.inject.Inject

/**
 * The suppression covers the single-argument getParcelableExtra calls and the onActivityResult
 * override, both deprecated in the Android SDK.
 */
@Suppress("DEPRECATION")
class ConsumePromoDetailActivity : ConsumePromoDetailActivityBase(), ConsumePromoDetailView, q_2 {

    private val promoFormatter = PriceFormatter()

    /**
     * Read in onCreate right after super.onCreate, so it must be injected by then; reading a
     * lateinit before assignment throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PromoDetailPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set only by showStatus and read by showPromoList, showOptions, showConsumeDetail and
     * showConsumeOption; if any of these runs first, the lateinit access throws.
     */
    private lateinit var currentPromoFormat: Amount

    lateinit var binding: ActivityPromoDetailConsuptionBinding
    /**
     * Used only in b2, and only when the targeting result's a() is true.
     */
    private var stateHolder: k0_2 = k0_2.f()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before attachView, because presenter callbacks write straight into binding
        // views.
        binding = ActivityPromoDetailConsuptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the extra is missing; presenter.promo is nullable and later reads use ?. on
        // it.
        val promo = intent.getParcelableExtra<PromoModel>("extra_activity_promo")
        presenter.promo = promo
        presenter.setPremiseId(intent.getStringExtra("extra_activity_local_id"))
        presenter.setPromoCode(intent.getStringExtra("extra_pin_code"))
        // The promo, premise id and pin code are set first so they are in place when the presenter
        // gets the view.
        presenter.attachView(this)
        // Asynchronous: coordinates reach the presenter later, or never when permission or a last
        // location is missing.
        requestLocation()
        setupToolbar()
    }

    fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setBackAction {
            finish()
        }
        // The intent is read again here rather than reusing the value from onCreate.
        val promo = intent.getParcelableExtra<PromoModel>("extra_activity_promo")
        // A null promo or status falls back to index 0 of PromoStatus.values(); a status outside
        // the enum's range would throw ArrayIndexOutOfBoundsException.
        val statusText = when (PromoStatus.values()[promo?.status ?: 0]) {
            // Only ACTIVE_STATUS gets the active title; every other status shows the news title.
            PromoStatus.ACTIVE_STATUS -> R.string.toolbarTitle_promotions_active
            else -> R.string.toolbarTitle_promotions_news
        }
        toolbar.setSectionTitleRes(statusText)
    }

    override fun onResume() {
        super.onResume()
        val promo = intent.getParcelableExtra<PromoModel>("extra_activity_promo")
        // Runs on every resume, so a changed screenshot preference takes effect when the user
        // comes back.
        applyScreenshotPermission()
        // With isAccepted false this logs the promotion-detail event each time the screen resumes.
        showPromoState(promoModel = promo, isAccepted = false)
    }

    override fun getLayoutId(): Int = R.layout.activity_promo_detail_consuption

    /**
     * Both arguments are color resource ids, resolved here to color ints; the same text color is
     * used for four labels and as the icon tint.
     */
    override fun showPage(colorBackground: Int, colorText: Int): Unit = with(binding) {
        val colorBackgroundRes = ContextCompat.getColor(this@ConsumePromoDetailActivity, colorBackground)
        val colorTextRes = ContextCompat.getColor(this@ConsumePromoDetailActivity, colorText)

        ilExtraPointsCard.cardExtraPoints.setCardBackgroundColor(colorBackgroundRes)
        ilExtraPointsCard.tvTitle.setTextColor(colorTextRes)
        ilExtraPointsCard.tvInfo.setTextColor(colorTextRes)
        ilExtraPointsCard.tvPoints.setTextColor(colorTextRes)
        ilExtraPointsCard.ivIcon.setColorFilter(colorTextRes)
        ilExtraPointsCard.tvPointsLabel.setTextColor(colorTextRes)
    }

    override fun showStatus(promoFormat: Amount) {
        this.currentPromoFormat = promoFormat
    }

    override fun showStatusDetail(points: Int, maxPoints: Int, format: Amount, type: String?) {
        with(binding) {
            clParticipationTag.visible()
            val iconRes = PriceFormatter().iconRes(this@ConsumePromoDetailActivity, format)
            // Adds the type in parentheses with a trailing space, so type "Premium" with points 3
            // reads "Por cada … extra (Premium) sumarás 3 ptos."; a null type leaves no gap.
            val typeLabel = type?.let { "($it) " } ?: ""

            // Carga del icono de la unidad
            ivParticipationTag.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    iconRes
                )
            )
            // Locale.ROOT keeps the lowercasing the same on every device locale.
            val formatPlural = PriceFormatter().pluralUnit(this@ConsumePromoDetailActivity, format).lowercase(Locale.ROOT)
            val formatSingular = PriceFormatter().singularUnit(this@ConsumePromoDetailActivity, format).lowercase(Locale.ROOT)
            tvParticipationTagTitle.text =
                HtmlFormatter.format("Por cada $formatSingular extra ${typeLabel}sumarás <b>$points ptos.</b>")
            tvParticipationTagSubtitle.text =
                HtmlFormatter.format("Hasta un máximo de <b>$maxPoints $formatPlural</b>")
        }
    }

    override fun showPromoState(promoModel: PromoModel?, isAccepted: Boolean) {
        // An accepted join logs the request-ok event; every other call logs the detail event.
        val eventName = if (isAccepted) {
            AnalyticsKeys.getEventPromotionRequestOk()
        } else {
            AnalyticsKeys.getEventPromotionDetail()
        }
        val trackingModels: List<TrackingModel> = listOf(
            TrackingModel("id_promo", promoModel?.id),
            TrackingModel("nombre", promoModel?.title),
            TrackingModel("tipo_promocion", promoModel?.type),
            TrackingModel("fecha_limite", promoModel?.endDate?.let { it.formatApiDate() }),
            TrackingModel(
                "solicitada",
                if (!isAccepted) promoModel?.participations?.let { participations ->
                    if (participations > 1) "si" else "no"
                } ?: "no" else "si"
            )
        )
        // Every event from this screen is logged under the "promociones/detalle" section.
        AnalyticsTracker.logEvent(this, "promociones/detalle", eventName, trackingModels)
    }

    override fun showCounter(points: Int) = with(binding) {
        totalPointsTag.visible()
        // Any value of 1 or less uses the singular, so 0 shows "0 pto." and 2 shows "2 ptos.".
        val counter = "Puntos totales: <b>$points ${if (points > 1) "ptos." else "pto."}</b>"
        tvTotalPoints.text = HtmlFormatter.format(counter)
    }

    override fun showTitle(title: String) = with(binding) {
        tvParticipateHistoricalTitle.visible()
        tvParticipateHistoricalTitle.text = title
    }

    /**
     * Writes the same view as showTitle, so whichever of the two runs last sets the text.
     */
    override fun showUrl(title: String) = with(binding) {
        tvParticipateHistoricalTitle.visible()
        tvParticipateHistoricalTitle.text = title
    }

    /**
     * Fills the single-gift card; showSections shows a gift list in a separate RecyclerView.
     */
    override fun showPromoDetail(title: String, gift: PromoModel.Gifts) = with(binding.ilGiftCard) {
        root.visible()
        tvTitle.text = title
        tvName.text = gift.name
        tvDescription.text = gift.description
        imageImageView.visible()
        imageLoader.load(imageImageView, gift.photo, 50)
    }

    override fun showPromoInfo(title: String, info: String, points: String) {
        with(binding.ilExtraPointsCard) {
            root.visible()
            tvTitle.text = title
            tvInfo.text = info
            tvPoints.text = points
            tvPointsLabel.text = "Puntos"
        }
    }

    /**
     * Shows the join button; each tap runs the join path again through the presenter.
     */
    override fun showImage(text: String) {
        with(binding) {
            joinLayout.visible()
            btnJoinLuck.visible()
            btnJoinLuck.text = text

            btnJoinLuck.setOnClickListener {
                // The advertising id is given to the presenter before onPromoReady so the join
                // request can carry it.
                presenter.setUuid(advertisingId)
                presenter.onPromoReady()
            }
        }
    }

    /**
     * Type 0 shows a full-width image, type 1 an image with title and label, and any other value
     * an icon layout; each branch shows one of the three and hides the other two.
     */
    override fun showBadge(banner: PromoModel.BannerHeader) {
        binding.crBannerCard.visible()
        when (banner.type) {
            0 -> {
                binding.ivFullImage.visible()
                binding.rlBanner.gone()
                binding.clWithoutImage.gone()
                imageLoader.load(binding.ivFullImage, banner.media, 50)
            }

            1 -> {
                binding.ivFullImage.gone()
                binding.rlBanner.visible()
                binding.clWithoutImage.gone()
                imageLoader.load(binding.image, banner.media, 50)
                binding.tvBannerTitle.text = banner.title
                binding.tvBannerDescription.text = banner.label
            }

            else -> {
                binding.ivFullImage.gone()
                binding.rlBanner.gone()
                binding.clWithoutImage.visible()
                imageLoader.load(binding.icCategoryIcon, banner.media, 50)
                binding.tvWithoutImageTitle.text = banner.title
                binding.tvWithoutImageDescription.text = banner.label
            }
        }
    }

    /**
     * A new adapter with a no-op click handler replaces any earlier one on each call.
     */
    override fun showBadges(bannerList: List<PromoModel.BannerHeader>) = with(binding) {
        rvHorizontalImages.visible()
        val adapter = BannerAdapter(bannerList, {}, imageLoader)
        rvHorizontalImages.adapter = adapter
        rvHorizontalImages.layoutManager =
            LinearLayoutManager(rvHorizontalImages.context, RecyclerView.HORIZONTAL, false)
    }

    override fun showTerms() = with(binding) {
        viewExtraLegalTerms.gone()
    }

    override fun showCancel() = with(binding) {
        ilLoyaltyDescription.root.visible()
        ilLoyaltyDescription.tvDescription.text = getString(R.string.promos_detail_new_fidelity_description)
    }

    override fun showNext() = with(binding) {
        viewLegalTerms.gone()
    }

    /**
     * Closes any open modal and the base class's loading indicator together.
     */
    override fun hideDialog() {
        modalDialog.dismissModalIfShowing(this)
        hideLoading()
    }

    override fun showCaption(title: String) {
        with(binding) {
            tvParticipationCardTitle.visible()
            tvParticipationCardTitle.text = title
        }
    }

    /**
     * Hides every section listed below; views not named here, such as joinLayout, btnJoinLuck and
     * the kits section, keep their current visibility.
     */
    override fun showSuccess() {
        with(binding) {
            binding.title.gone()
            crBannerCard.gone()
            rvHorizontalImages.gone()
            lyStepsSection.gone()
            expiredDateTag.gone()
            activateTag.gone()
            tvParticipateHistoricalTitle.gone()
            historicalSection.gone()
            totalPointsTag.gone()
            ilExtraPointsCard.root.gone()
            rvGiftsList.gone()
            ilGiftCard.root.gone()
            tvParticipationCardTitle.gone()
            ilParticipationCard.root.gone()
            clParticipationTag.gone()
            viewLegalTerms.gone()
            viewExtraLegalTerms.gone()
            ilLoyaltyDescription.root.gone()
            btnKitJoin.gone()
        }
    }

    /**
     * Shows the kit join button, and a tap asks the presenter to refresh the promo.
     */
    override fun showCodeSent() = with(binding) {
        joinLayout.visible()
        btnKitJoin.visible()

        btnKitJoin.setOnClickListener {
            presenter.refreshPromo()
        }
    }

    override fun showRetry() = with(binding) {
        tvHowParticipateSubtitle.gone()
    }

    /**
     * Closes the loading indicator, runs stateHolder.a only when the result's a() is true, and
     * then always closes the screen with no slug and newStatus false.
     */
    override fun b2(targetingResult: w0_2) {
        hideLoading()

        if (targetingResult.a()) {
            stateHolder.a(this)
        }

        setResultAndFinish(false, null)
    }

    /**
     * The modal is dismissed before finish so no dialog stays attached to a finishing window;
     * Session is marked stale and the caller receives code 2001 with a possibly null slug.
     */
    private fun setResultAndFinish(newStatus: Boolean, slug: String?) {
        modalDialog.dismissModalIfShowing(this)
        Session.markPromosStale(true)
        val intent = Intent()
        intent.putExtra("slugPromotion", slug)
        intent.putExtra("newStatusPromotion", newStatus)
        setResult(2001, intent)
        finish()
    }

    /**
     * The join with a pin code and the roulette animation have both finished: the screen closes
     * with the joined promo's slug, as the success dialog's detail action does.
     */
    override fun showBack() {
        setResultAndFinish(true, presenter.promo?.slug)
    }

    /**
     * The date is shown bold after a fixed Spanish label.
     */
    override fun showDate(date: String) = with(binding) {
        expiredDateTag.visible()
        tvExpiredDate.text = HtmlFormatter.format("Fecha fin de promoción: <b>$date</b>")
    }

    override fun showWarning(title: String) {
        binding.title.visible()
        binding.title.text = title
    }

    /**
     * Shares rvHistoricalList with showOptions, so the later call replaces the adapter; needs
     * currentPromoFormat from showStatus.
     */
    override fun showPromoList(list: List<PromoModel.MonthStatus>, codeId: String?) {
        binding.historicalSection.visible()
        val adapter = PointsAdapter(this, list, { }, currentPromoFormat, codeId)
        binding.rvHistoricalList.adapter = adapter
        binding.rvHistoricalList.layoutManager = LinearLayoutManager(binding.rvHistoricalList.context)
    }

    /**
     * The slug goes into a string template, so a null promo yields "/promociones/null" as the
     * modal path.
     */
    override fun showEmptyState() {
        AnalyticsTracker.logScreenView(
            this,
            screenTitle = "promociones detalle",
            screenModal = "/promociones/${presenter.promo?.slug}",
            reference = "promociones/detalle"
        )
    }

    /**
     * presenter.reset runs right after the dialog opens, not when the user dismisses it.
     */
    override fun showRefresh() {
        modalDialog.showDialog(
            this,
            DialogType.SUCCESS,
            getString(R.string.common_congratulations),
            getString(R.string.promos_kit_requested_modalText)
        )
        presenter.reset()
    }

    override fun showOptions(list: List<PromoModel.Effort>) {
        binding.historicalSection.visible()
        // Monthly efforts use HistoryAdapter, while showPromoList uses PointsAdapter for the same
        // list view.
        val adapter = HistoryAdapter(list, { }, currentPromoFormat)
        binding.rvHistoricalList.adapter = adapter
        binding.rvHistoricalList.layoutManager = LinearLayoutManager(binding.rvHistoricalList.context)
    }

    override fun showConsumeDetail(data: PromoModel.Effort, iconFormat: Int, title: String?) {
        val formatIconRes: Int = PriceFormatter().iconRes(this, currentPromoFormat)
        // A null minUnits counts as 0 for picking the unit form: 3 gives the plural, and 1, 0 or
        // null give the singular.
        val minUnits = data.minUnits ?: 0
        val formatUnit = if (minUnits > 1) {
            PriceFormatter().pluralUnit(this, currentPromoFormat).lowercase()
        } else {
            PriceFormatter().singularUnit(this, currentPromoFormat).lowercase()
        }
        // minPoints of 1 or less gives "pto.", and 2 or more gives "ptos.".
        val minPoints = data.minPoints ?: 0
        val message = if (minPoints > 1) "ptos." else "pto."
        binding.ilParticipationCard.ivFormatIcon.setImageDrawable(ContextCompat.getDrawable(this, formatIconRes))
        // A title "Premium" adds " - Premium" after the unit; null adds nothing.
        val label = when (title) {
            null -> ""
            else -> " - $title"
        }
        binding.ilParticipationCard.root.visible()
        binding.ilParticipationCard.tvTitle.text = "Compra mínima"
        binding.ilParticipationCard.tvPurchase.text =
            HtmlFormatter.format("Compra <b>${data.minUnits} $formatUnit$label</b>")
        binding.ilParticipationCard.tvReward.text =
            HtmlFormatter.format("Obtén una recompensa de <b>${data.minPoints} $message</b>")
    }

    /**
     * Same card as showConsumeDetail, but with a caller-given title and a description section.
     */
    override fun showConsumeOption(title: String, data: PromoModel.Effort, iconFormat: Int, textTitle: String?) {
        val formatIconRes: Int = PriceFormatter().iconRes(this, currentPromoFormat)
        val minUnits = data.minUnits ?: 0
        val formatUnit = if (minUnits > 1) {
            PriceFormatter().pluralUnit(this, currentPromoFormat).lowercase()
        } else {
            PriceFormatter().singularUnit(this, currentPromoFormat).lowercase()
        }
        val minPoints = data.minPoints ?: 0
        val message = if (minPoints > 1) "ptos." else "pto."
        val label = when (textTitle) {
            null -> ""
            else -> " - $textTitle"
        }
        binding.ilParticipationCard.ivFormatIcon.setImageDrawable(ContextCompat.getDrawable(this, formatIconRes))
        binding.ilParticipationCard.root.visible()
        binding.ilParticipationCard.tvTitle.text = title
        binding.ilParticipationCard.tvPurchase.text =
            HtmlFormatter.format("Compra <b>${data.minUnits} $formatUnit$label</b>")
        binding.ilParticipationCard.tvReward.text =
            HtmlFormatter.format("Obtén una recompensa de <b>${data.minPoints} $message</b>")
        binding.ilParticipationCard.clDescriptionSection.visible()
        // iconFormat is printed as the day of the month, so 25 reads "el día 25 del mes
        // siguiente".
        binding.ilParticipationCard.tvDescription.text =
            HtmlFormatter.format("Tus puntos se sumarán el día $iconFormat del mes siguiente a tu compra.")
    }

    /**
     * The arguments are passed on under other names: subtitle becomes titleColor, cancel becomes
     * imageBackground and info becomes imageAnimation.
     */
    override fun showConsumeDialog(title: String?, subtitle: String?, cancel: String?, info: String?) {
        modalDialog.showRouletteLoading(
            activity = this@ConsumePromoDetailActivity,
            imageLoader = imageLoader,
            title = title,
            titleColor = subtitle,
            imageBackground = cancel,
            imageAnimation = info,
            onAnimationRepeated = {
                presenter.markPromoMissing()
            }
        )
    }

    /**
     * showHelp and showSubtitle set the singular or plural kits title; showFinish later sets it to
     * the requested text.
     */
    override fun showHelp() {
        binding.tvKitsTitle.text =
            getString(R.string.promos_kit_available_singular)
    }

    override fun showSubtitle() {
        binding.tvKitsTitle.text =
            getString(R.string.promos_kit_available_plural)
    }

    /**
     * Lists the kits horizontally with a no-op click handler, replacing any earlier adapter.
     */
    override fun showItems(kits: List<PromoModel.KitInfo>) {
        binding.clKitsSection.visible()
        binding.rvKitsList.visible()
        binding.tvKitsSubtitle.text = getString(R.string.promos_kit_description)
        val adapter = KitAdapter(kits, { }, imageLoader)
        binding.rvKitsList.adapter = adapter
        binding.rvKitsList.layoutManager =
            LinearLayoutManager(binding.rvKitsList.context, LinearLayoutManager.HORIZONTAL, false)

    }

    /**
     * Wraps the text in red underlined markup; with a source it becomes a link whose href is the
     * {{url}} placeholder, and the source goes in separately, with null passed as an empty string.
     */
    override fun showPair(termsText: String, termSource: String?) {
        binding.viewLegalTerms?.apply {
            val termsValue = if (termSource != null) {
                "<a href=\"{{url}}\"><u><font color='#FF0000'>$termsText</font></u></a>"
            } else {
                "<u><font color='#FF0000'>$termsText</font></u>"
            }
            setLegalTerms(termsValue, termSource.orEmpty()) { value ->
                presenter.setFirstStepDone(value)
            }
            // Each call resets the checkbox to unchecked, so the user must tick it again after the
            // terms are redrawn.
            setValue(false)
            visible()
        }
    }

    /**
     * The second terms block, reported to the presenter as its second step through the same markup
     * rules.
     */
    override fun showPairValue(otherTermsText: String, termSource: String?) {
        binding.viewExtraLegalTerms?.apply {
            val termsValue = if (termSource != null) {
                "<a href=\"{{url}}\"><u><font color='#FF0000'>$otherTermsText</font></u></a>"
            } else {
                "<u><font color='#FF0000'>$otherTermsText</font></u>"
            }
            setLegalTerms(termsValue, termSource.orEmpty()) { value ->
                presenter.setSecondStepDone(value)
            }
            setValue(false)
            visible()
        }
    }

    /**
     * The lint suppression rests on the explicit permission check below; no permission is
     * requested here.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        val mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // The listener is scoped to this activity, so Play Services drops it when the activity
            // stops; a null last location leaves the presenter's coordinates unset.
            mFusedLocationClient.lastLocation.addOnSuccessListener(this) { location ->
                // GPS location to save.
                if (location != null) {
                    presenter.setLongitude(AnalyticsEncoder.formatDouble(location.longitude))
                    presenter.setLatitude(AnalyticsEncoder.formatDouble(location.latitude))
                }
            }
        }
    }

    override fun showProgress() {
        // showProgress enables the join button and hideProgress disables it.
        binding.btnJoinLuck.isEnabled = true
    }

    override fun hideProgress() {
        binding.btnJoinLuck.isEnabled = false
    }

    override fun showJoinPromoSuccess(slug: String?, showKitPopup: Boolean) {
        // The first two bullets are always shown; the kit line is added only when showKitPopup is
        // true.
        val messages = mutableListOf(
            "Recuerda hacer tu pedido a tu comercial o distribuidor oficial.",
            "Tus puntos se sumarán el día 25 del mes siguiente a tu compra"
        )
        if (showKitPopup) {
            messages.add("Has añadido correctamente tu KIT de Visibilidad")
        }
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            description = "Te has apuntado correctamente a la promoción",
            bulletsText = messages,
            btnTextAccept = getString(R.string.common_seeDetail),
            btnTextCancel = getString(R.string.common_showMorePromos),
            onclickAccess = {
                setResultAndFinish(true, slug)
            },
            onclickCancel = {
                setResultAndFinish(false, null)
            }
        )
    }

    override fun showFinish() {
        binding.tvKitsTitle.text = getString(R.string.promos_kit_requested)
    }

    override fun showApiError(error: ApiError) {
        // Any open modal is closed first, and the error dialog opens only while the activity is
        // not finishing.
        modalDialog.dismissModalIfShowing(this)

        if (!isFinishing) {
            modalDialog.showDialog(
                this,
                type = ErrorTypeMapper.fromCode(error.code),
                title = error.title,
                message = error.message
            )
        }
    }

    override fun showSectionItem(error: ApiError, actionButton: String?) {
        // Also checks isDestroyed and uses error.name as the accept button text; any open modal is
        // left as it is.
        if (!isFinishing && !isDestroyed) {
            modalDialog.showDialog(
                this,
                type = ErrorTypeMapper.fromCode(error.code),
                title = error.title,
                message = error.message,
                acceptButtonText = error.name
            )
        }
    }

    private fun applyScreenshotPermission() {
        // The flag defaults to false, so screenshots stay blocked unless true has been stored
        // under "screenShotPermise".
        val prefs = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val allowSnapshot = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowSnapshot)
    }

    override fun setFavorite(favorite: Boolean?) {
        // A null favorite hides the tag.
        binding.activateTag.isVisible = favorite ?: false
    }

    override fun showLink(title: String) = with(binding) {
        tvHowParticipateTitle.visible()
        tvHowParticipateTitle.text = title
    }

    /**
     * Horizontal gift list with a no-op click handler; the single-gift card is filled by
     * showPromoDetail.
     */
    override fun showSections(gifts: List<PromoModel.Gifts>) = with(binding) {
        rvGiftsList.visible()
        val adapter = GiftAdapter(gifts, { }, imageLoader)
        binding.rvGiftsList.adapter = adapter
        binding.rvGiftsList.layoutManager =
            LinearLayoutManager(binding.rvGiftsList.context, RecyclerView.HORIZONTAL, false)
    }

    override fun showEmptyPromo() {
        binding.tvKitsSubtitle.text = getString(R.string.promos_kit_description)
    }

    override fun showMessage(subtitle: String) = with(binding) {
        tvHowParticipateSubtitle.visible()
        tvHowParticipateSubtitle.text = subtitle
    }

    override fun showNotice() = with(binding) {
        tvKitsSubtitle.gone()
    }

    /**
     * state sets the initial expansion; the header tap then flips it based on whether the list is
     * visible at that moment.
     */
    override fun showPromoListState(list: List<PromoModel.HiringStep>, state: Boolean) {
        setupCollapsibleSection(state)
        binding.lyStepsSection.visible()
        val adapter = StepAdapter(list, {}, imageLoader)
        binding.rvHowParticipateList.adapter = adapter
        binding.rvHowParticipateList.layoutManager =
            LinearLayoutManager(binding.rvHowParticipateList.context)
        // Toggles the steps list on each tap of the header
        binding.rlHowParticipate.setOnClickListener {
            setupCollapsibleSection(!binding.rvHowParticipateList.isVisible)
        }
    }

    /**
     * Expanding shows the subtitle only when it has text, for example text set by showMessage;
     * collapsing hides the subtitle and the list and flips the arrow.
     */
    private fun setupCollapsibleSection(initiallyExpanded: Boolean) {
        with(binding) {
            rlHowParticipate.visible()

            if (initiallyExpanded) {
                tvHowParticipateSubtitle.isVisible = tvHowParticipateSubtitle.text.isNotEmpty()
                rvHowParticipateList.visible()
                ivHowParticipateArrow.setImageResource(R.drawable.ic_arrow_up_red_small)
            } else {
                tvHowParticipateSubtitle.gone()
                rvHowParticipateList.gone()
                ivHowParticipateArrow.setImageResource(R.drawable.ic_arrow_down_red_small)
            }
        }
    }


    override fun showPromoItem(kit: PromoModel.KitInfo) {
        binding.clKitsSection.visible()
        binding.ilKitCard.visible()
        imageLoader.load(binding.ivKit, kit.photo, 50)
        binding.tvKitName.text = kit.name
        // Each content entry becomes a bullet image span followed by " entry\n"; a null content
        // list leaves the text empty.
        val bulletList = SpannableStringBuilder()
        kit.content?.forEach { bullet ->
            val drawable = ContextCompat.getDrawable(this, R.drawable.bullet_point)
            // ImageSpan draws a drawable at its bounds, so it gets its intrinsic size here;
            // without this the bullet would draw at zero size.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // The !! throws NullPointerException if the bullet drawable cannot be loaded.
            val imageSpan = BulletImageSpan(drawable!!)
            val spannableImage = SpannableString(" ")
            spannableImage.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            bulletList.append(spannableImage)
            bulletList.append(SpannableString(" $bullet\n"))
        }
        binding.tvKitContent.text = bulletList
        binding.tvKitContent.setTextColor(ContextCompat.getColor(this, R.color.pelreviaTextOne))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1014 returning result 2004 closes this screen, with no slug and newStatus
        // false; other results are ignored.
        if (requestCode == 1014 && resultCode == 2004) {
            setResultAndFinish(false, null)
        }
    }

    /**
     * Shows an error dialog with the insufficient-points message and changes no state.
     */
    override fun onRefresh() {
        modalDialog.showDialog(
            this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = getString(R.string.promos_insufficientPoints_toast)
        )
    }

    /**
     * Opens the kit selector; accepting passes the chosen kit's id (null when none) and whether
     * the promo is NEW_STATUS, and cancelling passes the code to showJoinPromoSuccess in the slug
     * position.
     */
    override fun showPromoWithCode(promo: PromoModel?, code: String?) {
        modalDialog.showKitSelector(
            act = this,
            promotion = promo,
            shouldShowIcon = true,
            title = "Añade el kit de visibilidad",
            subtitle = "Consigue 1 kit con esta promoción (unidades limitadas)",
            description = "Los KITs son opcionales, puedes apuntarte igualmente a la promoción sin solicitar el KIT.",
            btnTextAccept = "Añadir kit de visibilidad",
            btnTextCancel = "Solicitarlo en otro momento",
            onclickAccess = { item: PromoModel.KitInfo? ->
                presenter.requestKit(item?.id, PromoStatus.values()[promo?.status ?: 0] == PromoStatus.NEW_STATUS)
            },
            onclickCancel = {
                // Without a kit, a new promo still shows the join confirmation
                when (PromoStatus.values()[promo?.status ?: 0]) {
                    PromoStatus.NEW_STATUS -> showJoinPromoSuccess(code, false)
                    else -> {}
                }
            }
        )
    }
}
