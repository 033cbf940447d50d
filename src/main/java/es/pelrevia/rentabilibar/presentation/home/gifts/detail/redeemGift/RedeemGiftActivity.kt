/*
 * Screen that completes a gift redemption, showing the local's address, an observations field and
 * result dialogs. onCreate inflates the binding, hands the gift and local from the intent to the
 * presenter and then attaches it; the presenter drives every view callback. The continue button
 * passes the observations text to the presenter's redeem. Each result dialog ends, on accept or
 * close, in hideLoading, which opens the user's gifts and finishes this screen.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift

import android.content.Context
import android.os.Bundle
import app.binding.RedeemGiftBinding
import app.model4.GiftModel
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import es.pelrevia.rentabilibar.R
import app.common.WindowUtils
import hilt.scope.ApiError
import javax.inject.Inject

class RedeemGiftActivity : RedeemGiftActivityBase(), RedeemGiftView {
    @Inject lateinit var presenterRedeem: RedeemGiftPresenter

    override fun getLayoutResId(): Int = R.layout.activity_redeem_gift

    lateinit var binding: RedeemGiftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RedeemGiftBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Must run before attachView, because the presenter's onViewAttached reads the gift and
        // local at once.
        readIntentExtras()

        presenterRedeem.attachView(this)
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume, so a preference change made while away takes effect on
        // return; the setting defaults to false.
        applyScreenshotPolicy()
    }

    override fun showGift(gift: GiftModel?) {
        binding.toolbar?.apply {
            setBackAction {
                finish()
            }

            setSectionTitle(gift?.category ?: "")

            hideElevation()
        }

        // The click listener is set only here, so the button does nothing until the presenter has
        // called showGift during attach.
        binding.continueButton.setOnClickListener { presenterRedeem.redeem(binding.observationsEditText.text.toString()) }
    }

    override fun showError(address: String) {
        // Puts the received string into the address text.
        binding.addressText.text = address
    }

    override fun showLoading() {
        modalDialog.showDialog(
                context = this,
                type = DialogType.SUCCESS,
                title = getString(R.string.common_congratulations),
                message = getString(R.string.gifts_digitalRedeemed_infoText),
                acceptButtonText = getString(R.string.common_continue),
                acceptButtonAction = ::hideLoading)
    }

    override fun hideLoading() {
        // Used as the closing action of the dialogs below, leaving through the gifts list.
        navigator.openMyGifts(this)

        finish()
    }

    override fun showMessage(downloadUrl: String) {
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            description = getString(R.string.gifts_redemptionSuccessModal_digitalDownload_body_modal),
            btnTextAccept = getString(R.string.gifts_redemptionSuccessModal_digitalDownload_downloadButton),
            btnTextCancel = getString(R.string.alert_button_close),
            onclickAccess = { navigator.openExternalWebBrowser(this, downloadUrl) },
            onclickCancel = ::hideLoading
        )
    }

    override fun showError(error: ApiError) {
        // Skips the dialog while the activity is closing, so nothing is shown over a screen that
        // is going away.
        if(!isFinishing) {
            modalDialog.showDialog(
                    context = this,
                    title = error.title,
                    type = ErrorTypeMapper.map(error.code),
                    message = error.message)
        }
    }

    override fun showRedeemCode(local: String) {
        modalDialog.showInfoDialog(
                act = this,
                type = DialogType.SUCCESS,
                title = getString(R.string.common_congratulations),
                description = "${getString(R.string.gifts_materialRedeemed_info)}<br><br><b>$local</b>",
                isHtml = true,
                btnTextAccept = getString(R.string.common_continue),
                onclickAccess = ::hideLoading)
    }

    private fun readIntentExtras() {
        // Missing extras yield null, which the presenter's setters accept.
        presenterRedeem.setGift(intent.getParcelableExtra("extra_activity_gift"))
        presenterRedeem.setLocal(intent.getParcelableExtra("extra_activity_gift_local"))
    }

    private fun applyScreenshotPolicy() {
        WindowUtils.setScreenshotsAllowed(this.window, getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE).getBoolean("screenShotPermise", false))
    }
}
