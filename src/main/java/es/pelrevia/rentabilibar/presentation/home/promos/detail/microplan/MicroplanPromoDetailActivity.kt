/*
 * Abstract screen for a microplan promotion's detail, driven by a presenter through the
 * MicroplanPromoDetailView callbacks: the presenter decides what to show, and each callback fills
 * or reveals views in the shared layout or opens a modal dialog. User input flows back into the
 * presenter: kit checks set inputCode, legal-term checks set acceptance flags, and join or detail
 * buttons trigger refreshStatus or submitInputCode. onCreate copies the intent extras into the
 * presenter before attaching the view, then reads the last location and wires the toolbar. Many
 * dialog accept actions and the b2 callback end in completeAndFinish, which returns result 2001 to
 * the caller.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.microplan

import app.common.formatApiDate
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.model4.PromoModel
import app.model4.TrackingModel
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualtrics.digital.k0_2
import com.qualtrics.digital.q_2
import com.qualtrics.digital.w0_2
import common.Delegate
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import es.pelrevia.rentabilibar.presentation.widget.LegalTermsView
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar
import es.pelrevia.rentabilibar.presentation.widget.StepsView
import app.view.ext.formatHtml
import app.view.ext.hide
import app.view.ext.setHtml
import app.view.ext.show
import preferences.ScreenshotPreferences
import promo.ui.KitsPagerAdapter
import promo.ui.MonthStatusAdapter
import app.common.AnalyticsTracker
import common.AnalyticsKeys
import app.common.WindowUtils
import app.common.AnalyticsEncoder

/**
 * Subclasses supply canShowPromoStatus and getJoinButtonText; everything else, including the
 * layout and all view callbacks, is shared here, with modalDialog and advertisingId coming from
 * MicroplanPromoDetailActivityBase.
 */
abstract class MicroplanPromoDetailActivity :
    MicroplanPromoDetailActivityBase(),
    MicroplanPromoDetailView,
    q_2
{
    //region > View/Presenter references

    lateinit var presenter: MicroplanPromoPresenter
    // Must be assigned before loadPromoImage, showKitImage, showSteps or showInfoDialog run, since
    // each of them passes it on or calls it, and reading an unassigned lateinit throws.
    lateinit var imageLoader: ImageLoader
    // Rebuilt on every showKitsSelector call that has at least one kit, so each call replaces the
    // pager's previous adapter.
    private lateinit var kitsPagerAdapter: KitsPagerAdapter

    //endregion

    //region > Utils

    private val subscriptions: Delegate = Delegate()
    // Created once when the activity is constructed and used only in b2, when the result's a()
    // returns true.
    private var targetingHelper: k0_2 = k0_2.f()

    //endregion

    override fun onEmptyState() {}

    //region  > Overriden functions


    override fun getLayoutResId(): Int {
        // All subclasses inflate this same layout unless they override it, so every findViewById
        // id below must exist in it or in theirs.
        return R.layout.activity_promo_detail
    }


    // Closes whatever modal the shared modalDialog currently shows; it does nothing else to the
    // screen.
    override fun dismissDialogs() {
        modalDialog.dismissModalIfShowing(this)

    }

    // The event name depends on isPreview; the parameters carry id, title, type, the formatted end
    // date (null when endDate is null) and whether the promo counts as requested.
    override fun trackPromoDetail(promo: PromoModel?, isPreview: Boolean) {
        AnalyticsTracker.logEvent(
            this, "promociones/detalle", if (isPreview) AnalyticsKeys.getEventPromotionRequestOk() else AnalyticsKeys.getEventPromotionDetail(),
            listOf(
                TrackingModel("id_promo", promo?.id),
                TrackingModel("nombre", promo?.title),
                TrackingModel("tipo_promocion", promo?.type),
                TrackingModel(
                    "fecha_limite",
                    promo?.endDate?.let { it.formatApiDate() }
                ),
                TrackingModel(
                    "solicitada",
                    if (!isPreview) {
                        // The elvis operator binds tighter than the comparison, so this reads
                        // (participations ?: 0) > 1: null gives 0 and "no", 1 gives "no", 2 gives
                        // "si".
                        if (promo?.participations ?: 0 > 1) "si" else "no"
                    } else "si"
                )
            )
        )
    }

    override fun showKits(promo: PromoModel) {
        // When the subclass returns false the status section stays in its layout default state and
        // no adapter is set.
        if (canShowPromoStatus()){
            findViewById<View>(R.id.viewStatus).show()
            findViewById<RecyclerView>(R.id.recyclerStatus)
                .adapter = MonthStatusAdapter(promo) {
                    // The adapter receives this lambda; the warning it opens has no accept action,
                    // so closing it leaves the screen open.
                    modalDialog.showInfoDialog(
                        act = this,
                        type = DialogType.WARNING,
                        title = getString(R.string.common_attention),
                        description = getString(R.string.promos_points_remember_description),
                        btnTextAccept = getString(R.string.common_understood)
                    )
                }
        }
    }

    // Subclass hook that decides whether showKits renders the monthly status list.
    protected abstract fun canShowPromoStatus(): Boolean

    override fun showHeader(header: String) {
        findViewById<TextView>(R.id.textHeader).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textHeader).text = header
    }

    override fun showContent(content: String) {
        findViewById<View>(R.id.viewContent).visibility = View.VISIBLE
        findViewById<TextView>(R.id.textContent).text = content
    }

    // A null expiration leaves the view untouched; hideExpiration is the separate path that hides
    // it.
    override fun showExpiration(expiration: String?) {
        expiration?.let {
            findViewById<TextView>(R.id.textExpiration).show()
            findViewById<TextView>(R.id.textExpiration).text =
                getString(R.string.promos_detail_expiration, expiration)
        }
    }

    override fun showFooterText(text: String) {
        findViewById<TextView>(R.id.textContentFooter).text = text
        findViewById<TextView>(R.id.textContentFooter).show()

    }

    override fun loadPromoImage(image: String) {
        // The spinner is tinted red before the load starts so it already has the brand colour
        // while the image downloads.
        findViewById<ProgressBar>(R.id.progressPromoImage).indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.tractorRed),
                BlendModeCompat.SRC_IN
            )
        )
        val img = findViewById<ImageView>(R.id.ivPromoDetail)
        // The callback only hides the progress bar; the image view is filled by the loader itself.
        imageLoader.loadWithCallback(img, image, 150) {
            // findViewById returns null when the id is not in the current content view, so the
            // check prevents a crash in that case.
            if (findViewById<ProgressBar>(R.id.progressPromoImage) != null) {
                findViewById<ProgressBar>(R.id.progressPromoImage).visibility = View.GONE
            }
        }
    }

    override fun showKitsSelector(promo: PromoModel) {
        // With a null or empty kit list the whole block is skipped, but the selector container is
        // still shown at the end.
        if (!promo.kitInfo.isNullOrEmpty()){

            val kits : List<PromoModel.KitInfo> = promo.kitInfo ?: listOf()
            // True whenever requestedKit is false or null, not only when it is false.
            val hideApply = promo.requestedKit != true
            var showKitsArrows = true

            // The list is known to be non-empty here, so first() cannot throw; a lone kit is
            // preselected as the input code and gets no arrows.
            if (kits.count() <= 1){
                presenter.inputCode = kits.first().id
                showKitsArrows = false

            }

            // The check callback sets inputCode to the checked kit's id and clears it to null on
            // uncheck, so the last toggle wins.
            kitsPagerAdapter =
                KitsPagerAdapter(
                    this@MicroplanPromoDetailActivity,
                    hideApply,
                    showKitsArrows,
                    kits,
                    onKitSelected = { kit, isChecked ->
                        presenter.inputCode =
                                if (isChecked) kit.id else null
                    }
                )
            // Keeps one page on each side alive and spaces pages 30 apart through the margin
            // transformer.
            findViewById<ViewPager2>(R.id.viewPagerKits).apply {
                adapter = kitsPagerAdapter
                isHorizontalFadingEdgeEnabled = true
                offscreenPageLimit = 1
                setPageTransformer(MarginPageTransformer(30))
            }

            // Tabs only appear for two or more kits; the empty configurer leaves each tab without
            // text.
            if (kits.count() > 1){
                findViewById<TabLayout>(R.id.tabLayoutKits).show()
                TabLayoutMediator(
                    findViewById<TabLayout>(R.id.tabLayoutKits),
                    findViewById<ViewPager2>(R.id.viewPagerKits)
                ) { _, _ -> }.attach()

            }
            // The asterisk note is shown under the same condition that tells the adapter to hide
            // the apply action.
            if (hideApply)
                findViewById<TextView>(R.id.textKitInfoAsterisk).show()

        }

        findViewById<View>(R.id.viewKitsSelector).show()
    }

    // Success dialog with three icon-and-text sections; accepting finishes the screen with the
    // completion result.
    override fun showKitJoinedDialog() {
        modalDialog.showInfoDialog(
            act = this,
            title = getString(R.string.common_congratulations),
            type = DialogType.SUCCESS,
            textSection1 = getString(R.string.kits_join_reminder),
            iconSection1Res = R.drawable.ic_location,
            textSection2 = getString(R.string.kits_join_points),
            iconSection2Res = R.drawable.ic_money,
            textSection3 = getString(R.string.kits_join_spent),
            iconSection3Res = R.drawable.ic_gift_close,
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { completeAndFinish() }
        )
    }

    // Warning that the kit was already requested; accepting also finishes with the completion
    // result.
    override fun showKitRequestedDialog() {
        modalDialog.showInfoDialog(
            act = this,
            title = getString(R.string.promos_signup_activePromo_kitRequested_title),
            type = DialogType.WARNING,
            description = getString(R.string.promos_signup_kitDialog_kitRequested_modal),
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { completeAndFinish() }
        )
    }

    override fun showKitImage(promo: PromoModel) {
        findViewById<View>(R.id.viewKitAvailable).show()

        // Shows only the first kit's photo, whatever the kit count.
        findViewById<ImageView>(R.id.imageKitAvailable).let {
            imageLoader.load(
                it,
                promo.kitInfo?.get(0)?.photo,
                50
            )
        }

    }

    override fun showTitle(title: String) {
        // The title is parsed as HTML, so markup from the promo renders as formatting.
        findViewById<TextView>(R.id.textTitle).text = title.formatHtml()
    }

    override fun showSteps(promo: PromoModel) {

        // Steps render only when the promo reports exactly three hiring steps; otherwise the view
        // is hidden.
        val hasThreeSteps = promo.hasThreeHiringSteps()
        if (hasThreeSteps) {
            findViewById<StepsView>(R.id.stepsView).setTitle(promo.hiringStepsTitle)
            // Each step becomes a label-to-media pair, which StepsView binds along with the image
            // loader.
            findViewById<StepsView>(R.id.stepsView).bindSteps(
                promo.hiringSteps?.map { it.label to it.media } as List<Pair<String, String>>, imageLoader
            )
            // The scroll background changes only when steps are shown, and it is never reset in
            // this class.
            setScrollBackground()
            findViewById<StepsView>(R.id.stepsView).show()
        } else {
            findViewById<StepsView>(R.id.stepsView).hide()
        }
    }

    // Protected so subclasses can apply the same background.
    protected fun setScrollBackground() {
        findViewById<NestedScrollView>(R.id.scrollView)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.whiteSmoke))
    }

    // Protected helper that places the check drawable at the end side of textCheck.
    protected fun showCheckIcon() {
        findViewById<TextView>(R.id.textCheck)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check_on, 0)
    }

    override fun enableJoinButtons() {
        // The safe calls skip any join button missing from the layout instead of throwing.
        findViewById<Button>(R.id.btnJoin)?.isEnabled = true
        findViewById<Button>(R.id.btnJoinTop)?.isEnabled = true
    }

    override fun disableJoinButtons() {
        findViewById<Button>(R.id.btnJoin)?.isEnabled = false
        findViewById<Button>(R.id.btnJoinTop)?.isEnabled = false
    }

    override fun showTotalPoints(points: Int) {
        // The total-points container is revealed after its value is set, so it never appears
        // empty.
        findViewById<TextView>(R.id.textTotalPointsActiveValue)?.text = points.toString()
        findViewById<View>(R.id.layoutTotalPointsActive).show()
    }

    override fun showActiveExtraPoints(points: Int) {
        // Active and new extra points share the same HTML tag string and differ only in the layout
        // ids they fill.
        findViewById<TextView>(R.id.textExtraPointsActive).setHtml(getString(R.string.extra_points_tag_withBr))
        findViewById<TextView>(R.id.textExtraPointsActiveValue).text = points.toString()
        findViewById<View>(R.id.layoutExtraPointsActive).show()
    }

    override fun showNewExtraPoints(points: Int) {
        findViewById<TextView>(R.id.textExtraPointsNew).setHtml(getString(R.string.extra_points_tag_withBr))
        findViewById<TextView>(R.id.textExtraPointsNewValue).text = points.toString()
        findViewById<View>(R.id.layoutExtraPointsNew).show()
    }

    override fun showErrorDialog(error: ApiError) {
        // The dialog type is derived from error.count through ErrorTypeMapper, and the accept
        // button text comes from error.name; accepting finishes the screen.
        modalDialog.showInfoDialog(act = this,
            title = error.title,
            description = error.message,
            type = ErrorTypeMapper.map(error.count),
            btnTextAccept = error.name,
            onclickAccess = { completeAndFinish() })
    }

    override fun showPromoDetailButton() {
        findViewById<Button>(R.id.btnJoin).show()
        findViewById<Button>(R.id.btnJoin).text = getString(R.string.kits_promoDetail_button)
        // Submits whatever inputCode the kit selector left, which can be null after a kit is
        // unchecked.
        findViewById<Button>(R.id.btnJoin).setOnClickListener {
            presenter.submitInputCode()
        }
    }

    override fun showKitSelectionDialog(promo: PromoModel) {
        val description =  getString(R.string.promos_singUp_dialog_title) + "\n\n" +
                getString(R.string.promos_signup_kitDialog_info)
        val okText = getString(R.string.common_congratulations)
        val cancelText = getString(R.string.promos_noKitSelectedWarning_accept_button_low)
        val acceptText = getString(R.string.promos_noKitSelectedWarning_reject_button_low)

        // Accept submits the join for this promo id; cancel skips the join and goes straight to
        // the sign-up success dialog.
        modalDialog.showKitSelector(
            act = this,
            promotion = promo,
            title = okText,
            description = description,
            btnTextAccept = acceptText,
            btnTextCancel = cancelText,
            onclickAccess = {
                presenter.submitJoin(promo.id)
            },
            onclickCancel = { showSignUpSuccessDialog() }
        )
    }

    override fun showJoinButton() {
        val btn = findViewById<Button>(R.id.btnJoin)
        // Bottom and top join buttons share setupJoinButton, so they always look and behave the
        // same.
        setupJoinButton(btn)
    }

    override fun showTopJoinButton() {
        val btn = findViewById<Button>(R.id.btnJoinTop)
        setupJoinButton(btn)
    }

    private fun setupJoinButton(btn: Button) {
        btn.visibility = View.VISIBLE
        btn.setText(getJoinButtonText())
        btn.setBackgroundColor(ContextCompat.getColor(this, R.color.tractorRed))
        btn.setOnClickListener {
            // uuid is assigned before refreshStatus runs, so the refresh sees the current
            // advertising id.
            presenter.uuid = advertisingId
            presenter.refreshStatus()

        }

    }

    // String resource id for the join button label, chosen by each subclass.
    abstract fun getJoinButtonText(): Int

    // Protected listener that subclasses can attach to their close controls; it finishes with the
    // completion result.
    protected val closeClickListener = View.OnClickListener { completeAndFinish() }

    // Also reached when the kit selection dialog is cancelled; accepting logs and then finishes.
    override fun showSignUpSuccessDialog() {
        modalDialog.showInfoDialog(act = this,
            title = getString(R.string.common_congratulations),
            type = DialogType.SUCCESS,
            textSection1 = getString(R.string.promos_singUp_dialog_signUp_modal),
            iconSection1Res = R.drawable.ic_gift,
            textSection2 = getString(R.string.promos_singUp_dialog_makeOrder_modal),
            iconSection2Res = R.drawable.ic_location,
            textSection3 = getString(R.string.promos_singUp_dialog_points_modal),
            iconSection3Res = R.drawable.ic_money,
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = {
                Log.e("access button", "ya estoy dentro")
                completeAndFinish()
            }
        )
    }

    // Single-description success dialog; accepting finishes with the completion result.
    override fun showCongratulationsDialog() {
        modalDialog.showInfoDialog(act = this,
            title = getString(R.string.common_congratulations),
            type = DialogType.SUCCESS,
            description = getString(R.string.kits_join_activated_subtitle_modal),
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { completeAndFinish() }
        )
    }

    override fun showAlreadyParticipating() {
        // Only the top button is switched to the participating state; btnJoin is left as it was.
        val btn = findViewById<Button>(R.id.btnJoinTop)
        setAlreadyParticipating(btn)
    }

    private fun setAlreadyParticipating(btn: Button) {
        btn.visibility = View.VISIBLE
        btn.setText(R.string.promos_alreadyParticipating_upper)
        btn.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        // Clearing the listener makes the black label inert, so taps no longer trigger a status
        // refresh.
        btn.setOnClickListener(null)
    }

    override fun hideExpiration() {
        findViewById<TextView>(R.id.textExpiration).hide()
    }

    override fun hideLegalTerms() {
        findViewById<LegalTermsView>(R.id.viewLegalTerms)?.hide()
    }

    override fun hideSecondaryLegalTerms() {
        findViewById<LegalTermsView>(R.id.viewLegalTermsSecondary)?.hide()

    }

    // Mandatory terms report their check state to setLegalBasesAccepted.
    override fun showLegalTerms(label: String, link: String?) =
        bindLegalTerms(R.id.viewLegalTerms, label, link) { presenter.setLegalBasesAccepted(it) }

    // Secondary terms report their check state to setOptionalTermsAccepted.
    override fun showSecondaryLegalTerms(label: String, link: String?) =
        bindLegalTerms(R.id.viewLegalTermsSecondary, label, link) { presenter.setOptionalTermsAccepted(it) }

    // The check box starts unchecked, so each base is accepted anew; the presenter takes its value.
    private fun bindLegalTerms(id: Int, label: String, link: String?, onChange: (Boolean) -> Unit) {
        // The label is underlined in red, and it is wrapped in an anchor only when a link is
        // given.
        findViewById<LegalTermsView>(id).apply {
            (getCachedView(R.id.legalTermsText) as TextView).setHtml(
                if (link != null) "<a href=\"$link\"><u><font color='#FF0000'>$label</font></u></a>"
                else "<u><font color='#FF0000'>$label</font></u>"
            )
            setValue(false)
            (getCachedView(R.id.legalTermsCheck) as CheckBox).setOnCheckedChangeListener { _, checked -> onChange(checked) }
            // The view is revealed after its text and listener are in place.
            show()
        }
    }


    // Hides the phone icon and shows the not-requested label in the shared tag container.
    override fun showKitNotRequested() {
        findViewById<ImageView>(R.id.imageRequestedKitTagPhone).hide()
        findViewById<TextView>(R.id.textRequestedKitTag).setText(R.string.promotion_detail_kit_notRequested_upper)
        findViewById<ConstraintLayout>(R.id.viewRequestedKitTag).show()

    }

    // Same tag container as showKitNotRequested, with the icon shown and the requested text.
    override fun showKitRequested() {
        findViewById<ImageView>(R.id.imageRequestedKitTagPhone).show()
        findViewById<TextView>(R.id.textRequestedKitTag).setText(R.string.promotion_detail_kit_requested)
        findViewById<ConstraintLayout>(R.id.viewRequestedKitTag).show()
    }

    override fun setToolbarBadge(nRes: Int)  {
        // It sets the toolbar's section title resource, and it does nothing when the toolbar is
        // absent.
        findViewById<PelreviaToolbar>(R.id.toolbar)?.setSectionTitleRes(nRes)
    }

    override fun showErrorWithExtraPoints(error: ApiError) {
        // Reuses the kit-joined layout but puts the error message in the third section, still as a
        // success dialog that finishes on accept.
        modalDialog.showInfoDialog(act = this,
            title = getString(R.string.common_congratulations),
            type = DialogType.SUCCESS,
            textSection1 = getString(R.string.kits_join_reminder),
            iconSection1Res = R.drawable.ic_location,
            textSection2 = getString(R.string.kits_join_points),
            iconSection2Res = R.drawable.ic_money,
            textSection3 = error.message,
            iconSection3Res = R.drawable.ic_gift_close,
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { completeAndFinish() }
        )
    }

    override fun showOutOfStockError() {
        // There is no accept action, so dismissing the dialog leaves the user on the detail
        // screen.
        modalDialog.showInfoDialog(
            act = this,
            title = getString(R.string.common_weAreSorry),
            description = getString(R.string.promos_kits_without_stock),
            type = DialogType.ERROR
        )
    }

    override fun showInsufficientPointsError() {
        // Like the out-of-stock error, it only informs and does not finish.
        modalDialog.showInfoDialog(
            act = this,
            title = getString(R.string.common_weAreSorry),
            description = getString(R.string.promos_insufficientPoints_toast),
            type = DialogType.ERROR
        )
    }

    override fun showMandatoryKitWarning() {
        // Uses showDialog rather than showInfoDialog and passes no callback.
        modalDialog.showDialog(
            context = this,
            title = getString(R.string.common_attention),
            message = getString(R.string.promo_mandatoryKit_errorMessage_toast),
            type = DialogType.WARNING
        )
    }

    override fun showInfoDialog(title: String?, subtitle: String?, body: String?, footer: String?) {
        // Opens the roulette loading modal with the four texts; its completion callback calls
        // presenter.markReady.
        modalDialog.showRouletteLoading(this, imageLoader, title, subtitle, body, footer) {
            presenter.markReady()
        }
    }

    override fun showErrorAndExit(error: ApiError) {
        // Any open modal is closed first so the error does not stack on it.
        modalDialog.dismissModalIfShowing(this)
        // If the activity is already finishing, no dialog is shown.
        if (!isFinishing)
            modalDialog.showInfoDialog(act = this,
                title = error.title,
                description = error.message,
                type = ErrorTypeMapper.map(error.count),
                onclickAccess = { completeAndFinish() })
    }

    override fun showError3(error: ApiError) {
        // Shows the error and stays on the screen, unlike showErrorAndExit.
        modalDialog.showInfoDialog(
            act = this,
            title = error.title,
            description = error.message,
            type = ErrorTypeMapper.map(error.count)
        )
    }

    //endregion

    //region > Lifecycle

    open fun setupToolbar(){
        val toolBar = findViewById<PelreviaToolbar>(R.id.toolbar)
        if (toolBar != null) {
            // Back only finishes the activity, without setting the 2001 result that
            // completeAndFinish sets.
            toolBar.setBackAction { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras are copied into the presenter before attachView, so the promo, premise id and
        // coupon code are set when it is attached.
        presenter.promo = intent.getParcelableExtra<PromoModel>("extra_activity_promo")
        presenter.premiseId = intent.getStringExtra("extra_activity_local_id")
        presenter.couponCode = intent.getStringExtra("extra_pin_code")

        presenter.attachView(this)
        // Location is requested after attach; its coordinates reach the presenter only later, when
        // the async success listener fires.
        requestLastLocation()
        setupToolbar()
    }


    override fun onResume() {
        super.onResume()
        // Reads the promo again from the intent rather than from presenter.promo.
        val promo = intent.getParcelableExtra<PromoModel>("extra_activity_promo")
        // Reapplied on every resume, so a changed preference takes effect when the user comes
        // back.
        applyScreenshotPermission()
        trackScreen()
        // Passes isPreview as false, so resumes always log the detail event rather than the
        // request-ok one.
        trackPromoDetail(promo, false)

    }


    override fun trackScreen() {
        // A null slug is interpolated as text, giving "/promociones/null".
        AnalyticsTracker.logScreenView(
            this,
            screenTitle = "promociones detalle",
            screenModal = "/promociones/${presenter.promo?.slug}",
            reference = "promociones/detalle"
        )
    }

    //endregion

    //region > Activity result

    private fun applyScreenshotPermission() {
        // Missing preference defaults to false, so screenshots stay disallowed until the flag is
        // saved as true.
        val screenshotPermission =
            getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).getBoolean(
                "screenShotPermise",
                false
            )

        WindowUtils.setScreenshotsAllowed(this.window, screenshotPermission)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only this request and result code pair finishes the screen; every other result is
            // ignored.
            1014 -> if (resultCode == 2004) {
                completeAndFinish()
            }
        }
    }

    // The lint warning is suppressed because the fine-location check below guards the call at
    // runtime.
    @SuppressLint("MissingPermission")
    private fun requestLastLocation() {
        val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The listener is bound to this activity, and a null last location leaves the
            // presenter's coordinates unchanged.
            client.lastLocation.addOnSuccessListener(this) { location ->
                if (location != null) {
                    // Coordinates pass through formatDouble before they are stored on the
                    // presenter.
                    presenter.longitude = AnalyticsEncoder.formatDouble(location.longitude)
                    presenter.latitude = AnalyticsEncoder.formatDouble(location.latitude)
                }
            }
        }
    }

    override fun b2(targetingResult: w0_2) {
        // Loading is hidden before the branch, and completeAndFinish runs whether or not a() is
        // true.
        hideLoading()
        if (targetingResult.a()) {
            targetingHelper.a(this)
        }
        completeAndFinish()

    }

    //endregion

    //region > Navigation

    private fun completeAndFinish() {
        // Any modal is dismissed before finish so no dialog is left attached to the closing
        // activity.
        modalDialog.dismissModalIfShowing(this)
        ScreenshotPreferences.instance.setAllowed(true)

        // Result 2001 tells the caller that the flow completed, as opposed to a plain back press.
        setResult(2001)
        finish()
    }
    //endregion


    companion object {
        private var PROMO_ID_EXTRA = "EXTRA_PROMO_ID"
    }
}
