/*
 * Shows the order screen for a promotion passed in the intent and runs its exit flow through
 * PromoOrderPresenter. onCreate fills the views from the PromoModel extra, including a quantity
 * stepper whose buttons go no lower than 1 and no higher than 25, and then attaches the presenter.
 * The back button and the toolbar back action both call surveyManager.d and ask the presenter to
 * refresh locals. The presenter answers through showPromo, which sets the survey properties and
 * calls surveyManager.c five seconds later. The b2 override hides loading, may call
 * surveyManager.a, allows screenshots and finishes with result 2004.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.order

import preferences.ScreenshotPreferences
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.qualtrics.digital.k0_2
import com.qualtrics.digital.q_2
import com.qualtrics.digital.w0_2

import hilt.scope.ApiError

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar

import formatter.PriceFormatter

import app.model4.PedibarModel
import app.model4.PromoModel
import app.model4.UserModel

import product.Amount

import app.common.TextViewUtils
import app.common.WindowUtils

class PromoOrderActivity : PromoOrderActivityBase(), PromoOrderView, q_2 {

    /**
     * Stays null when the intent has no such extra; every read goes through a safe call.
     */
    private var promoOrder: PromoModel? = null
    private var deliveryDetails: PedibarModel? = null

    private val iconResolver = PriceFormatter()
    /**
     * Both lateinit properties must be assigned before onCreate, since setupViews uses imageLoader
     * and onCreate then calls presenter.attachView; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: PromoOrderPresenter
    lateinit var imageLoader: ImageLoader

    private var surveyManager = k0_2.f()

    // Errors are not shown on this screen
    override fun showError(errorDescription: ApiError) {}

    override fun getLayoutId(): Int = R.layout.activity_promo_order

    /**
     * Clears the loading state and calls surveyManager.a only when targetingResult.a() is true,
     * then allows screenshots and closes with result code 2004 for the caller.
     */
    override fun b2(targetingResult: w0_2) {
        hideLoading()
        if (targetingResult.a()) {
            surveyManager.a(this@PromoOrderActivity)
        }
        ScreenshotPreferences.instance.setAllowed(true)
        setResult(2004)
        finish()
    }

    override fun onBackPressed() {
        exitPromoOrder()
    }

    /**
     * Neither back path finishes the activity here; the only finish in this class is in b2, so
     * control passes to the presenter first.
     */
    private fun exitPromoOrder() {
        surveyManager.d(getString(R.string.BRAND_ID_EXIT),
                getString(R.string.PROJECT_ID_EXIT),
                getString(R.string.INTERCEPT_ID_EXIT),
                this)
        presenter.refreshLocals()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so a change to the stored flag while the screen was paused
        // takes effect when it returns.
        applyScreenshotPolicy()
    }

    private fun applyScreenshotPolicy() {
        val preferences = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        // Screenshots stay blocked unless the private preference screenShotPermise was stored as
        // true; a missing key reads as false.
        WindowUtils.setScreenshotsAllowed(window, preferences.getBoolean("screenShotPermise", false))
    }

    private fun setupViews() {
        findViewById<PelreviaToolbar>(R.id.toolbar)?.apply {
            setBackAction { exitPromoOrder() }
            setSectionTitleRes(R.string.toolbarTitle_promotions)
        }

        promoOrder = intent.getParcelableExtra<PromoModel>("extra_activity_promo_order")
        intent.getStringExtra("extra_activity_local_order")

        // Tints the indeterminate progress drawable with tractorRed using SRC_IN, which keeps the
        // drawable's shape and replaces its colour.
        findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(this, R.color.tractorRed),
                        BlendModeCompat.SRC_IN
                )

        // The progress bar stays visible until the image loader invokes this callback, which hides
        // it; the safe call skips hiding if the bar is not found.
        val settings = { findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE }
        imageLoader.loadWithCallback(findViewById<ImageView>(R.id.ivPromoDetail), promoOrder?.photoDetail, 150, settings)

        // Each value is wrapped in brackets, and the whole string goes with a font file name to
        // TextViewUtils.applyTypefaceToBrackets, here and for the reference line below.
        val distributor = "${getString(R.string.pedibar_order_delivery)} [${deliveryDetails?.distributor}]"
        findViewById<TextView>(R.id.tvDelivery).text = TextViewUtils.applyTypefaceToBrackets(distributor, "SF-Semibold.ttf")

        val referenceString = "${getString(R.string.pedibar_order_reference)} [${promoOrder?.productName}]"
        findViewById<TextView>(R.id.tvReference).text = TextViewUtils.applyTypefaceToBrackets(referenceString, "SF-Semibold.ttf")

        // Starts the quantity at the delivery minimum amount, or at 1 when the delivery details or
        // their minimum are null.
        val minimumAmount = deliveryDetails?.minimumAmount ?: 1
        findViewById<TextView>(R.id.tvQuantity).text = "$minimumAmount"

        // The stepper reads its current value back from tvQuantity, so that text must always hold
        // a plain integer for Integer.parseInt.
        findViewById<ImageView>(R.id.ivMinus).setOnClickListener { view -> decreaseQuantity(this, view) }
        findViewById<ImageView>(R.id.ivPlus).setOnClickListener { view -> increaseQuantity(this, view) }

        // Boxes get their own texts, while barrels and tank share the barrel texts and differ only
        // in the icon; a null or any other format leaves the layout's default texts and icon.
        when (promoOrder?.formatType) {
            Amount.BOXES -> {
                findViewById<TextView>(R.id.tvDescription).setText(R.string.pedibar_order_description)
                findViewById<TextView>(R.id.tvQuantityLabel).setText(R.string.pedibar_order_boxesNumber)
                findViewById<ImageView>(R.id.ivFormat).setImageResource(iconResolver.getFormatIcon(this, Amount.BOXES))
                findViewById<TextView>(R.id.tvFormat).setText(R.string.pedibar_order_boxes)
                findViewById<TextView>(R.id.tvReminder).setText(R.string.pedibar_order_reminder_point1)
            }
            Amount.BARRELS -> {
                findViewById<TextView>(R.id.tvDescription).setText(R.string.pedibar_order_barrels_description)
                findViewById<TextView>(R.id.tvQuantityLabel).setText(R.string.pedibar_order_barrelsNumber)
                findViewById<ImageView>(R.id.ivFormat).setImageResource(iconResolver.getFormatIcon(this, Amount.BARRELS))
                findViewById<TextView>(R.id.tvFormat).setText(R.string.pedibar_order_barrels)
                findViewById<TextView>(R.id.tvReminder).setText(R.string.pedibar_order_barrels_reminder_point1)
            }
            Amount.TANK -> {
                findViewById<TextView>(R.id.tvDescription).setText(R.string.pedibar_order_barrels_description)
                findViewById<TextView>(R.id.tvQuantityLabel).setText(R.string.pedibar_order_barrelsNumber)
                findViewById<ImageView>(R.id.ivFormat).setImageResource(iconResolver.getFormatIcon(this, Amount.TANK))
                findViewById<TextView>(R.id.tvFormat).setText(R.string.pedibar_order_barrels)
                findViewById<TextView>(R.id.tvReminder).setText(R.string.pedibar_order_barrels_reminder_point1)
            }
            else -> {
            }
        }
    }

    /**
     * Missing user fields and a missing promo name or id are sent as empty strings, so each key is
     * set with a non-null value.
     */
    override fun showPromo(localSelectedPdvId: String, user: UserModel?) {
        surveyManager.a.h("pdvId", localSelectedPdvId)
        surveyManager.a.h("email", user?.email ?: "")
        surveyManager.a.h("firstName", user?.name ?: "")
        surveyManager.a.h("lastName", user?.lastname ?: "")
        surveyManager.a.h("phone", user?.phone ?: "")
        surveyManager.a.h("campaignName", promoOrder?.name ?: "")
        surveyManager.a.h("campaignId", promoOrder?.id ?: "")

        // Waits 5000 ms with one-second ticks that do nothing, then calls showSurvey once from
        // onFinish.
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisecondsLeft: Long) {}

            override fun onFinish() = showSurvey()
        }.start()
    }

    companion object {
        /**
         * Decrements only while above 1: for example 2 becomes 1, and a further tap on 1 leaves it
         * at 1.
         */
        private fun decreaseQuantity(activity: PromoOrderActivity, view: View) {
            var currentValue = Integer.parseInt(activity.findViewById<TextView>(R.id.tvQuantity).text.toString())
            if (currentValue > 1) {
                activity.findViewById<TextView>(R.id.tvQuantity).text = (--currentValue).toString()
            }
        }

        /**
         * Increments only while below 25: 24 becomes 25, and a tap on 25 does nothing.
         */
        private fun increaseQuantity(activity: PromoOrderActivity, view: View) {
            var currentValue = Integer.parseInt(activity.findViewById<TextView>(R.id.tvQuantity).text.toString())
            if (currentValue < 25) {
                activity.findViewById<TextView>(R.id.tvQuantity).text = (++currentValue).toString()
            }
        }
    }

    private fun showSurvey() {
        surveyManager.c(this)
    }
}
