/*
 * Shows the outcome of joining a promo with a pincode and gathers extra data when that outcome
 * asks for it. Two serializable intent extras are handed to the presenter before it attaches this
 * activity as its view. The presenter then chooses the icon, message, visible fields and button
 * label through the view methods here. The send button routes back to the presenter, and each
 * resume reapplies the screenshot setting.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.pincodesuccess

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import es.pelrevia.rentabilibar.R

import app.common.WindowUtils

import app.model4.FormField
import app.model4.PromoWithPincode

import pincode.view.PincodeFieldViewFactory
import pincode.view.PincodeSpinnerView

import app.model6.JoinPromoResult

class PincodeSuccessActivity : PincodeSuccessActivityBase(), PincodeSuccessView {

    /**
     * Throws if the extra is missing or holds another type, since the cast is to a non-null type.
     */
    private fun getJoinPromoResult(): JoinPromoResult = intent.getSerializableExtra("extra_join_promo_result") as JoinPromoResult

    private fun getPromoWithPincode(): PromoWithPincode = intent.getSerializableExtra("extra_promo_with_pincode") as PromoWithPincode

    override fun getLayoutResId(): Int {
            return R.layout.activity_pincode_success
        }
    /**
     * Must be assigned by the time onCreate reaches its own body; reading it unset throws because
     * it is lateinit.
     */
    lateinit var pincodeSuccessPresenter: PincodeSuccessPresenter
    /**
     * Set only by addPincodeField; getPromoData reads it, so it may only be called after a field
     * has been added.
     */
    lateinit var spinner: PincodeSpinnerView

    override fun setAddress(address: String) {
        findViewById<EditText>(R.id.pincode_address).setText(address)
    }

    override fun setPhone(phone: String) {
        findViewById<EditText>(R.id.pincode_user_code).setText(phone)
    }

    override fun getPhone(): String {
        return findViewById<EditText>(R.id.pincode_address).text.toString()
    }

    override fun getPincode(): String {
        return findViewById<EditText>(R.id.pincode_user_code).text.toString()
    }

    /**
     * Builds a one-entry map from the dynamic field's name to its current value.
     */
    override fun getPromoData(): HashMap<String, String> {
        val promoData = hashMapOf<String, String>()
        promoData[spinner.name] = spinner.value
        return promoData;
    }

    override fun showAcceptLabel() {
        findViewById<Button>(R.id.pincode_send).text = getString(R.string.accept)
    }

    override fun showSendLabel() {
        findViewById<Button>(R.id.pincode_send).text = getString(R.string.send)
    }

    override fun showError(message: String) {
        findViewById<TextView>(R.id.pincode_message).text = message
    }

    override fun dismiss() {
        finish()
    }

    override fun showSmileIcon() {
        findViewById<ImageView>(R.id.pincode_icon).setImageResource(R.drawable.ic_smile)
    }

    override fun showSadIcon() {
        findViewById<ImageView>(R.id.pincode_icon).setImageResource(R.drawable.ic_modal_ooooh)
    }

    override fun showPincodeFields() {
        findViewById<EditText>(R.id.pincode_user_code).visibility = View.VISIBLE
        findViewById<EditText>(R.id.pincode_address).visibility = View.VISIBLE
    }

    /**
     * Each call creates a new field view and appends it to the container, leaving the spinner
     * reference on the latest one.
     */
    override fun addPincodeField(pincodeField: FormField) {
        spinner = PincodeFieldViewFactory.createView(this, pincodeField)
        val layout = findViewById<LinearLayout>(R.id.layout_pincode_fields)
        layout.addView(spinner as View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter's onViewAttached reads both fields, so they are set before attachView.
        pincodeSuccessPresenter.joinPromoResult = getJoinPromoResult()
        pincodeSuccessPresenter.promoWithPincode = getPromoWithPincode()
        pincodeSuccessPresenter.attachView(this)

        findViewById<Button>(R.id.pincode_send).setOnClickListener {
            onConfirmClicked()
        }
    }

    private fun onConfirmClicked() {
        pincodeSuccessPresenter.onConfirm()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume so that a preference change made while paused takes effect.
        applyScreenshotPolicy()
    }

    private fun applyScreenshotPolicy() {
        val sharedPref = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        // A missing key reads as false, so screenshots are allowed only when the preference is
        // explicitly true.
        val screenShotsEnabled = sharedPref.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, screenShotsEnabled)
    }
}
