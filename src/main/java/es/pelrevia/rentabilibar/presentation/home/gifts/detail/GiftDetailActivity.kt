/*
 * Shows the details of one gift passed in the launching intent and turns presenter callbacks into
 * views, dialogs, analytics events and navigation. In onCreate the activity attaches itself to the
 * presenter, hands it the gift, sends a redeem request on each button tap, passes on the last
 * known location, and starts a two-second timer that asks the presenter for profile info. The
 * presenter then calls back through the GiftDetailView methods: showGift fills the layout, the
 * tracking methods log events, and the dialog methods either stay on the screen or leave it
 * through exitScreen. The binding and the presenter are the state that these callbacks share.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail

import app.util.formatAmount
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import com.google.android.gms.location.LocationServices
import app.binding.GiftDetailBinding
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import javax.inject.Inject
import app.model4.GiftModel
import app.model4.LocalModel
import app.model4.TrackingModel
import app.model4.UserModel
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.ui2.ChatLauncher
import app.ui2.DialogType
import app.view.ext.gone
import app.view.ext.visible

class GiftDetailActivity : GiftDetailActivityBase(), GiftDetailView {

    /**
     * Used from onCreate onward, so it must already be injected when attachView runs.
     */
    @Inject
    lateinit var presenter: GiftDetailPresenter
    @Inject
    lateinit var imageLoader: ImageLoader

    lateinit var binding: GiftDetailBinding
    /**
     * Held so that onPause can cancel the pending profile load; it stays null until startCountdown
     * runs.
     */
    private var countDownTimer: CountDownTimer? = null
    private var userLoaded=false

    override fun getLayoutResId(): Int = R.layout.activity_gift_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= GiftDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)

        // The launching intent must carry a GiftModel under this key: a missing extra throws at
        // the !! and a different Parcelable type fails the cast.
        val gift = intent.getParcelableExtra<Parcelable>("extra_activity_gift")!! as GiftModel
        presenter.setGift(gift)

        // The advertising id is read at tap time and given to the presenter right before redeem,
        // so redeem always sees the current value.
        binding.btnRedeem.setOnClickListener {
            val advertisingId = this@GiftDetailActivity.advertisingId
            presenter.setUuid(advertisingId)
            presenter.redeem()
        }

        requestLastLocation()
        startCountdown()
    }

    override fun onPause() {
        super.onPause()
        // If the screen is paused less than two seconds after onCreate, the timer is cancelled
        // before onFinish, and loadProfileInfo does not run from it.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // The gift is read again from the intent on each resume, so every return to the screen
        // logs a screen view whose path ends in the gift's slug.
        val gift = intent.getParcelableExtra<Parcelable>("extra_activity_gift")!! as GiftModel
        AnalyticsTracker.logScreenView(
            context = this,
            screenTitle = AnalyticsKeys.getTitleGiftDetail(),
            screenModal = AnalyticsKeys.getPathGifts() + gift.slug,
            reference = AnalyticsKeys.getScreenGiftDetail(),
            params = bundleOf(AnalyticsKeys.getKeySection() to AnalyticsEncoder.normalizeKey("catalogo"))
        )

        // This runs in onResume rather than onCreate, so a preference changed on another screen
        // takes effect when the user comes back.
        applyScreenshotPermission()
    }

    /**
     * Aplica a la ventana el permiso de capturas de pantalla guardado en preferencias
     */
    private fun applyScreenshotPermission() {
        val prefs = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
        // A missing key counts as false, so the window is set to disallow screenshots unless the
        // preference was stored as true.
        val allowScreenshot = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowScreenshot)
    }

    /**
     * Gets the latitude and longitude of the user and passes them to the presenter
     */
    private fun requestLastLocation() {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Location is only used if fine location has already been granted; no permission request
        // is made here, and without the grant the presenter gets no coordinates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationProviderClient.lastLocation
                ?.addOnSuccessListener(this) { location: Location? ->
                    if (location != null) {
                        presenter.setLongitude(AnalyticsEncoder.formatDouble(location.longitude))
                        presenter.setLatitude(AnalyticsEncoder.formatDouble(location.latitude))
                    }
                }
        }
    }

    override fun showGift(gift: GiftModel) {

        // Uses a safe call, so the title and back action are skipped when the binding has no
        // toolbar.
        binding.toolbar?.run {
            setBackAction { finish() }
            setSectionTitle(gift.category ?: "")
        }

        // Tint the loading indicator
        binding.pbLoading.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                ContextCompat.getColor(this, R.color.tractorRed),
                BlendModeCompat.SRC_IN
            )

        // The spinner stays visible until the image loader invokes the callback.
        imageLoader.loadWithCallback(
            binding.ivImageDetail,
            gift.photo,
            150
        ) {
            // Hide loading indicator when image is loaded
            binding.pbLoading?.visibility = View.GONE
        }

        binding.ivNew.visibility = if (gift.isNew) View.VISIBLE else View.GONE

        binding.tvCategory.text = gift.category
        binding.tvName.text = gift.name


        //Points
        val pointsString = "${gift.points} ${getString(R.string.points_abbreviation)}"
        // This text is always replaced in one of the two branches below, so what is finally shown
        // comes from those branches.
        binding.tvPoints.text = pointsString

        // Holds the current (discounted) price. For example, points = 1200 gives
        // formatAmount(1200f) followed by a space and the points abbreviation.
        val pointsWithDiscount = formatAmount(gift.points.toFloat()) + " " + getString(R.string.points_abbreviation)
        val withDiscount = gift.hasDiscount
        if (withDiscount) {
            val pointsWithoutDiscount = gift.pointsWithoutDiscount?.let { formatAmount(it.toFloat()) } + " " + getString(R.string.points_abbreviation)
            binding.tvPoints.text = pointsWithoutDiscount
            // Both branches set every field they change (strike flag, colour and visibility), so
            // calling showGift again with a non-discounted gift clears the discounted look.
            binding.tvPoints.paintFlags = binding.tvPoints.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvPoints.setTextColor(ContextCompat.getColor(this, R.color.manatee))
            binding.tvPointsWithDiscount.text = pointsWithDiscount
            binding.tvPointsWithDiscount.visible()
            // When hasDiscount is true, discountPercentage must be non-null, because the !! throws
            // otherwise. For example, 20 shows as "-20%".
            binding.textDiscount.text = "-" + gift.discountPercentage!! + "%"
            binding.textDiscount.visible()
        } else {
            binding.tvPoints.text = pointsWithDiscount
            binding.tvPoints.paintFlags = binding.tvPoints.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            binding.tvPoints.setTextColor(ContextCompat.getColor(this, R.color.tractorRed))
            binding.tvPointsWithDiscount.gone()
            binding.textDiscount.gone()

        }

        @Suppress("DEPRECATION")
        val htmlText: Spanned = Html.fromHtml(gift.text)
        // LinkMovementMethod makes links in the gift's HTML text clickable.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvText.text = htmlText

    }

    override fun onBackClicked() {
        // Both views must exist in the current view hierarchy when this is called, because the
        // result of findViewById is used without a null check.
        findViewById<EditText>(ResourceIds.inputField).visibility = View.GONE
        findViewById<TextView>(ResourceIds.infoText).text =
            getString(R.string.gifts_materialRedeemed_info)
    }

    override fun showChatBotInfo() {
        var message = getString(R.string.alert_local_validate_text)
        message += "\n\n"
        message += getString(R.string.local_needValidation_text_without_bullets_modal)
        // The arguments are positional. The final lambda asks the presenter for chatbot visibility
        // and sets userLoaded.
        modalDialog.showInfoDialog(this, false, null, DialogType.SECURITY,
            getString(R.string.alert_local_validate_title), false, null,
            message, false, null, null,
            null, null, null, null,
            null, null, null, null,
            null, getString(R.string.chatbot_alert_validate) , getString(R.string.chatbot_alert_close),
            {
                presenter.loadChatBotVisibility()
                userLoaded=true
            })
    }

    /**
     * Of the two lambdas, the first opens downloadUrl in an external browser and the second leaves
     * through exitScreen.
     */
    override fun showTitle(downloadUrl: String) {
        modalDialog.showInfoDialog(this, false, null, DialogType.SUCCESS,
            getString(R.string.common_congratulations), false, null,
            getString(R.string.gifts_redemptionSuccessModal_digitalDownload_body_modal), false, null, null,
            null, null, null, null,
            null, null, null, null,
            null, getString(R.string.gifts_redemptionSuccessModal_digitalDownload_downloadButton),
            getString(R.string.alert_button_close), {
                navigator.openExternalWebBrowser(this, downloadUrl)
            }, {
                exitScreen()
            })
    }

    override fun showGiftQuantity(item: GiftModel?, itemPrice: Int?) {
        // A null price counts as 0. For example, points 500 with itemPrice 300 gives "no", and
        // with 600 gives "si". With a null price, any gift with positive points is "no".
        val haveEnoughPointsFilter = item != null && item.points <= (itemPrice ?: 0)

        AnalyticsTracker.logEvent(
            context = this,
            eventTitle = AnalyticsKeys.getEventGiftDetail(),
            paramsList = listOf(
                TrackingModel("id", item?.idProduct),
                TrackingModel("nombre", item?.name),
                TrackingModel("categoria", item?.category),
                TrackingModel("puntos_necesarios", item?.points.toString()),
                TrackingModel("disponible_para_canje", if (haveEnoughPointsFilter) "si" else "no"),
                TrackingModel("plazo_entrega", item?.deliveryTerm)
            )
        )
        //Tracking del ecommerce view item
        AnalyticsTracker.logEvent(
            context = this,
            eventTitle = "view_item",
            paramsList = listOf(
                TrackingModel("item_id", item?.idProduct),
                TrackingModel("item_name", item?.name),
                TrackingModel("item_category", "regalos/" + item?.category),
                TrackingModel("item_variant", ""),
                TrackingModel("item_brand", item?.brand),
                TrackingModel("item_list_name", "regalos"),
                TrackingModel("item_list_id", "regalos"),
                TrackingModel("index", null),

                )
        )


    }

    override fun showGiftDetails(item: GiftModel?) {


        // Unlike showGiftQuantity, availability is always logged as "si". toString turns null
        // fields into the text "null", while deliveryTerm is passed as is.
        AnalyticsTracker.logEvent(
            context = this,
            eventTitle = AnalyticsKeys.getEventGiftDetail(),
            paramsList = listOf(
                TrackingModel("id", item?.idProduct.toString()),
                TrackingModel("nombre", item?.name.toString()),
                TrackingModel("categoria", item?.category.toString()),
                TrackingModel("puntos_necesarios", item?.points.toString()),
                TrackingModel("disponible_para_canje", "si"),
                TrackingModel("plazo_entrega", item?.deliveryTerm)
            )
        )
    }



    // Implement GiftDetailView interface methods
    override fun showDetailState(userModel: UserModel) {
        // Opens the chat for this user and records that the user is loaded.
        ChatLauncher.showChat(this, userModel)
        userLoaded = true
    }

    override fun showEmptyState() {
        // The single lambda runs exitScreen, so continuing leaves this screen for My Gifts.
        modalDialog.showInfoDialog(this, false, null, DialogType.SUCCESS,
            getString(R.string.common_congratulations), false, null,
            getString(R.string.gifts_digitalRedeemed_infoText), false, null, null,
            null, null, null, null,
            null, null, null, null,
            null, getString(R.string.common_continue), null,
            { exitScreen() })
    }

    override fun finishScreen() {
        val message = getString(R.string.gifts_insufficientPoints)
        // Shows the insufficient-points error dialog and stays on the screen.
        modalDialog.showDialog(
            this, DialogType.ERROR, getString(R.string.common_weAreSorry), message
        )
    }

    override fun hideLoading() {
        // Removes the redeem button, so further taps can no longer reach presenter.redeem.
        binding.btnRedeem.visibility = View.GONE
    }

    override fun showGiftItem(gift: GiftModel?, local: LocalModel) {
        navigator.openRedeemGift(this, gift, local)
    }

    /**
     * Finishing after opening My Gifts removes this screen from the back stack, so back does not
     * return to the redeemed gift.
     */
    fun exitScreen() {
        navigator.openMyGifts(this)
        finish()
    }

    private fun startCountdown() {
        // The timer runs 2000 ms with 1000 ms ticks. Ticks do nothing, and only onFinish, about
        // two seconds after start, triggers loadProfileInfo.
        countDownTimer = object : CountDownTimer(2000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // No implementation needed
            }

            override fun onFinish() {
                presenter.loadProfileInfo()
            }
        }.apply {
            start()
        }
    }

}
