/*
 * Takes a pin code from typed input, a scanned QR code, an intent extra or a VIEW deep link and
 * passes it to PinCodePresenter.validatePin, which answers through the PinCodeView callbacks
 * below. Each onResume asks the presenter for cached locals; an empty list leads to hideLoading,
 * which shows the no-locals warning, and a non-empty one leads to onPinVerified, which shows the
 * scanner and input and wires their listeners. The camera scanner is paused after a valid scan and
 * in onPause, and resumed in onResume and after an API error. The screenshot setting is read from
 * shared preferences and reapplied on every resume.
 */
package es.pelrevia.rentabilibar.presentation.pincode

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PincodeBinding
import app.ui2.DialogHelper
import app.ui2.DialogType
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import app.view.ext.fromHtml
import app.view.ext.isGone
import app.view.ext.isInvisible
import app.view.ext.isVisible
import javax.inject.Inject
import app.model4.PromoModel
import app.model4.TrackingModel
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils

@AndroidEntryPoint
class PinCodeActivity : HiltPinCodeActivity(), PinCodeView {

    @Inject lateinit var presenter: PinCodePresenter
    @Inject lateinit var dialogs: DialogHelper

    lateinit var binding: PincodeBinding

    /**
     * decodeContinuous keeps calling this for every decode, so only texts of 10 to 12 characters
     * are submitted, and the scanner is paused at once so one code is not sent repeatedly; it runs
     * again only from onResume or showApiError.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}

        override fun barcodeResult(result: BarcodeResult) {
            result.text?.let { scannedValue ->
                if (scannedValue.isValidPinLength()) {
                    submitPin(scannedValue)
                    binding.barcodeScanner.pause()
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_pincode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PincodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is attached before handleIntentPin, because a deep-link pin goes straight to
        // presenter.validatePin, and its results come back through this view.
        presenter.attachView(this)
        setupViews()
        handleIntentPin(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Neither super nor setIntent is called, so `intent` elsewhere, such as the extra read in
     * onPinVerified, still refers to the launching intent; only the new intent's deep link is
     * handled here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        handleIntentPin(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen re-decides between the warning and the
        // pin views.
        presenter.loadLocals()
        binding.barcodeScanner.resume()
        AnalyticsTracker.logScreenView(
            this,
            screenTitle = "pincode",
            screenModal = "/pincode",
            reference = "otros/pincode",
        )
        // Reapplied on every resume so a changed preference takes effect when the user comes back.
        applyScreenshotPolicy()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair logs the selection event and opens the
        // gifts screen; every other result is ignored.
        if (requestCode == 1019 && resultCode == 3006) {
            AnalyticsTracker.logEvent(
                context = this,
                eventTitle = AnalyticsKeys.getEventPremisesSelection(),
                paramsList = listOf(
                    TrackingModel("nombre", null),
                    TrackingModel("pk_id", null),
                ),
            )
            navigator.openMyGifts(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted; on denial nothing happens
            // until startScanner is called again by a later onPinVerified.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner()
            }
        }
    }

    /**
     * The presenter calls this when the cached locals list is empty; it switches to the no-locals
     * warning in place of the scanner and pin selection, the reverse of onPinVerified.
     */
    override fun hideLoading() {
        binding.noLocalsWarning.root.isVisible()
        binding.barcodeScanner.isInvisible()
        binding.layoutPincodesSelection.isInvisible()
    }

    override fun onPinVerified() {
        binding.noLocalsWarning.root.isGone()
        binding.barcodeScanner.isVisible()
        binding.layoutPincodesSelection.isVisible()
        startScanner()
        // The button starts disabled and is enabled by the watcher below only while the text is 10
        // to 12 characters long.
        setButtonEnabled(false)

        binding.tiEditTextPinCode.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    setButtonEnabled(s.toString().isValidPinLength())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            },
        )

        // Done submits whatever text is present, without the length check the button uses;
        // returning false leaves the IME's default handling in place.
        binding.tiEditTextPinCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPin(binding.tiEditTextPinCode.text.toString())
            }
            false
        }

        binding.btnPinCodeValidate.setOnClickListener {
            submitPin(binding.tiEditTextPinCode.text.toString())
        }

        // The extra is removed once used, so later calls from following resumes do not submit the
        // same pin again; a missing or empty extra is ignored.
        intent.getStringExtra("extra_activity_pincode")
            ?.takeIf(String::isNotEmpty)
            ?.let { pinCode ->
                intent.removeExtra("extra_activity_pincode")
                binding.tiEditTextPinCode.setText(pinCode)
                submitPin(pinCode)
            }
    }

    /**
     * The url is LinkInfo.url from the presenter; accepting the dialog opens it in the webview.
     */
    override fun showError(url: String) {
        dialogs.showDialog(
            context = this,
            type = DialogType.WARNING,
            title = getString(R.string.common_attention),
            message = getString(R.string.pincode_landingAlert_text_modal),
            acceptButtonText = getString(R.string.common_understood),
            acceptButtonAction = {
                navigator.openWebview(this, "", url)
            },
        )
    }

    override fun showCardDetails(
        promo: PromoModel,
        localId: String,
        pincode: String,
    ) {
        // The field is cleared before opening the detail so the used pin is not still there on
        // return.
        binding.tiEditTextPinCode.setText("")
        navigator.openPromoDetail(this, promo, localId, pincode)
    }

    /**
     * The presenter calls this when the response carries points above zero; the count fills the
     * message's placeholder.
     */
    override fun showRemainingAttempts(remaining: Int) {
        dialogs.showDialog(
            context = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            message = getString(R.string.pincode_points_alert_text, remaining.toString()),
        )
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        hideProgress()
        // Resumed because a successful scan paused the scanner; without this, scanning would stay
        // stopped after a rejected pin.
        binding.barcodeScanner.resume()
        // Code 700 with active false sends the user home to their bar after 3 seconds,
        // dismissing the dialog first.
        if (error.active == false && error.code == 700) {
            Handler().postDelayed({
                dialogs.dismissInfoDialog()
                navigator.openHome(this)
            }, 3000L)
        }
    }

    private fun submitPin(pin: String) {
        presenter.validatePin(pin)
    }

    /**
     * Only QR codes are decoded. Without camera permission it asks for it instead, and a grant
     * comes back through onRequestPermissionsResult, which calls this again.
     */
    private fun startScanner() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val formats = listOf(
                BarcodeFormat.QR_CODE,
            )
            binding.barcodeScanner.decoderFactory = DefaultDecoderFactory(formats)
            binding.barcodeScanner.decodeContinuous(barcodeCallback)
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE,
            )
        }
    }

    /**
     * Example: a path of /local/1234567890 becomes 1234567890 after substringAfter, as does
     * /1234567890 after removePrefix; /pincode yields "pincode" and is skipped. The pin's length
     * is not checked here.
     */
    private fun handleIntentPin(intent: Intent?) {
        val action = intent?.action
        val data: Uri? = intent?.data
        if (Intent.ACTION_VIEW == action) {
            // Deep link paths look like /<pin> or /local/<pin>
            var path = Uri.parse(data.toString()).path
            if (path != null && path.contains("local/")) {
                path = path.substringAfter("/local/")
            }
            val pinCode = path?.removePrefix("/")
            if (pinCode != null && pinCode.isNotEmpty() && pinCode != "pincode") {
                binding.tiEditTextPinCode.setText(pinCode)
                submitPin(pinCode)
            }
        }
    }

    private fun setButtonEnabled(isEnabled: Boolean) {
        binding.btnPinCodeValidate.isEnabled = isEnabled
    }

    /**
     * Inclusive range: 9 characters fail, 10 and 12 pass, 13 fail.
     */
    private fun String.isValidPinLength(): Boolean = length in 10..12

    private fun setupViews() {
        binding.toolbar.setBackAction {
            hideKeyboard()
            finish()
        }
        binding.toolbar.setSectionTitleRes(R.string.toolbarTitle_pincode)
        binding.noLocalsWarning.textInfo1.text =
            getString(R.string.dialog_userLead_info1_android).fromHtml()
        binding.noLocalsWarning.textInfo2.text =
            getString(R.string.dialog_userLead_info2_android).fromHtml()

        // btnProfile is nullable in the binding; when it is null, no listener is set.
        binding.noLocalsWarning.btnProfile?.setOnClickListener { navigator.openLocalCif(this) }
    }

    /**
     * Screenshots stay disallowed when the preference has never been written, since the default is
     * false.
     */
    private fun applyScreenshotPolicy() {
        WindowUtils.setScreenshotsAllowed(
            window,
                getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
                    .getBoolean("screenShotPermise", false),
        )
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the camera request.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1006
    }
}
