/*
 * Collects contact details, an optional unit count and a list of promo codes for one hiring option
 * of a solution, and passes them to the presenter as a hiring request. onCreate reads the extras,
 * logs a tracking event and wires the views; only then does it attach the presenter. Every edit
 * feeds refreshSubmitButton, which enables submit only when isFormValid passes and the
 * termsAccepted flag kept by validateHiringOption is true. The pincodes list is shared with a
 * PincodeAdapter that is rebuilt whenever the list changes. The presenter reports back through
 * showHiringDialog, showHiring, showStep, showHiringError and close.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ServiceHireBinding
import app.ui2.DialogType
import app.model4.HiringResult
import app.model4.PinCodeModel
import app.model4.TrackingModel
import app.model5.ServiceModel
import app.model5.SolutionModel

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.LegalTermsViewNew

import app.view.ext.hide
import app.view.ext.show

import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils
import app.common.Validators

import app.mapping.toAvailabilityCode

import java.util.Locale

class HiringsDataActivity : BaseHiringActivity(), HiringDataView {

    /**
     * Must be assigned before onCreate reaches attachView; reading a lateinit property before
     * assignment throws.
     */
    lateinit var hiringDataPresenter: HiringDataPresenter
    private lateinit var localId: String
    private lateinit var solution: SolutionModel
    private lateinit var hiringOption: ServiceModel
    /**
     * Last parsed value of the units field. It is read only through unitsIfEnabled, so it is sent
     * only when the option has availableUnits set to true.
     */
    private var unitCount: Int = 0

    /**
     * The same list instance is handed to every adapter built by setupPincodeAdapter, and rows are
     * added or removed here. Entries with redeem set to true are left out of collectPincodes.
     */
    private val pincodes = arrayListOf<PinCodeModel>()
    private var adapter: PincodeAdapter<PinCodeModel>? = null
    /**
     * Written only by validateHiringOption and combined with field validity in
     * refreshSubmitButton.
     */
    private var termsAccepted = false

    /**
     * Held by each instance of this activity and set on each onCreate.
     */
    private lateinit var binding: ServiceHireBinding

    companion object {
        /**
         * The solution is stored under the key "solutionId". onCreate reads every key with !!, so
         * a null solution or hiringOption makes the activity throw on start.
         */
        fun getIntent(context: Context, localId: String, solution: SolutionModel?, hiringOption: ServiceModel?): Intent {
            val intent = Intent(context, HiringsDataActivity::class.java)
            intent.putExtra("localId", localId)
            intent.putExtra("solutionId", solution)
            intent.putExtra("hiringOption", hiringOption)
            return intent
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_service_hire_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceHireBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keys must match getIntent; a missing extra throws here.
        hiringOption = intent.getParcelableExtra("hiringOption")!!
        localId = intent.getStringExtra("localId")!!
        solution = intent.getParcelableExtra("solutionId")!!
        // Tracking reads solution and hiringOption, so it must run after both are assigned.
        trackHiring(false)

        initViews()

        // Attached last, once the views and fields are set, so any view callback from the
        // presenter finds them ready.
        hiringDataPresenter.attachView(this)
    }

    private fun initViews() {
        binding.toolbar.apply {
            setBackAction { finish() }
            // A null category shows an empty title.
            setSectionTitle(solution.category ?: "")
        }

        setSubmitButtonText()

        bindLegalTerms(hiringOption)
        binding.tvTitle.text = hiringOption.name
        setupPromoCodeInfo()

        // Personal info fields
        binding.tiEditTextName.addTextChangedListener(object : TextWatcher {
            // Any edit to name, phone or email re-checks the whole form and the terms flag.
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tiEditTextPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.tiEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Units
        if (hiringOption.availableUnits == true) {
            // This watcher is added only when units are available. Otherwise the row is hidden,
            // unitCount stays 0 and unitsIfEnabled returns null.
            binding.tiEditTextUnits.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // isFormValid ignores units, so this refresh re-checks only the other fields;
                    // units are checked on submit.
                    refreshSubmitButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A non-numeric or overflowing value counts as zero. Clearing the field resets
                    // unitCount to zero.
                    unitCount = 0
                    if (binding.tiEditTextUnits.text.toString().isNotEmpty()) {
                        unitCount = binding.tiEditTextUnits.text.toString().toIntOrNull() ?: 0
                    }
                }

            })
            binding.linearUnits.show()
        } else {
            binding.linearUnits.hide()
        }

        // Starts disabled. validateHiringOption may re-enable it at once, depending on status and
        // terms. The empty string means its pin-code branch cannot match here.
        setSubmitEnabled(false)
        validateHiringOption(hiringOption, "")

        binding.btnCancel.setText(getString(R.string.cancel))
        // Returns result code 3019 with the launching intent as data.
        binding.btnCancel.setOnClickListener { v ->
            setResult(3019, intent)
            finish()
        }

        binding.btnHire.setOnClickListener { v ->
            if (hiringOption.availableUnits == true) {
                // The error shows only when both units and codes are missing. For example, blank
                // units plus one code "abc" passes and sends max 0, because unitCount is 0 when
                // the field is blank.
                val isUnitCountEmpty = binding.tiEditTextUnits.text.isNullOrEmpty() || binding.tiEditTextUnits.text.isNullOrBlank()
                val isPincodeListEmpty = collectPincodes().isEmpty()
                if (isUnitCountEmpty && isPincodeListEmpty) {
                    modalDialog.showDialog(
                        this@HiringsDataActivity,
                        type = DialogType.ERROR,
                        title = getString(R.string.common_weAreSorry),
                        message = getString(R.string.service_form_units_empty_error)
                    )
                    return@setOnClickListener
                }
            }

            // Codes arrive uppercased from collectPincodes. The legal-basis type at index 0 or 1
            // is sent only if its matching terms view is accepted, and a null solution id becomes
            // "".
            hiringDataPresenter.hireSolution(
                localId = localId,
                solutionId = solution.id ?: "",
                hiringOptionType = hiringOption.serviceType ?: "",
                name = fullName,
                email = email,
                phone = phone,
                pincodes = collectPincodes().toMutableList(),
                max = unitsIfEnabled,
                startTime = if (binding.viewLegalTerms.isAccepted()) hiringOption.legalBases?.get(0)?.type else null,
                endTime = if (binding.viewExtraLegalTerms.isAccepted()) {
                    hiringOption.legalBases?.get(1)?.type
                } else null,
                remaining = toAvailabilityCode(solution.status)
            )

            // Inputs are locked after sending, so they keep the submitted values; later state
            // comes through the presenter callbacks.
            showLoading()
            binding.tiEditTextUnits.isEnabled = false
            binding.tiEditTextName.isEnabled = false
            binding.tiEditTextPhone.isEnabled = false
            binding.tiEditTextEmail.isEnabled = false

            // The current adapter is disabled
            setupPincodeAdapter(true)
        }
        // Seeds one empty row. onClickMinus never removes the last row, so the list always has at
        // least one entry.
        pincodes.add(PinCodeModel(pincode = "", redeem = false))
        setupPincodeAdapter(false)
        binding.pincodeList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * Fills the two terms views from legal bases 0 and 1. A label with a link is wrapped in an
     * anchor whose href is "{{url}}", and the real link is passed separately as legalTermsUrl.
     * Toggling either view re-runs validateHiringOption.
     */
    private fun bindLegalTerms(item: ServiceModel) {
        if (item.hasLegalBases()) {
            val legalText = if (item.legalBases?.get(0)?.link != null) {
                "<a href=\"{{url}}\">" + item.legalBases?.get(0)?.label + "</a>"
            } else {
                item.legalBases?.get(0)?.label
            }
            legalText?.let {
                binding.viewLegalTerms.setLegalTerms(
                    it,
                    legalTermsUrl = item.legalBases?.get(0)?.link ?: ""
                ) {
                    validateHiringOption(
                        item,
                        ""
                    )
                }
            }

            // For an available option the switch is left for the user. Otherwise it is disabled
            // and forced on, so these terms count as accepted.
            if (item.status == SolutionModel.Status.AVAILABLE) {
                clearLegalTermsState(binding.viewLegalTerms)
            } else {
                setLegalTermsAccepted(binding.viewLegalTerms)
            }

            binding.viewLegalTerms.show()
        } else {
            binding.viewLegalTerms.hide()
        }

        // Same handling as the first basis, applied to index 1 and the extra terms view.
        if (item.hasMultipleLegalBases()) {
            val ltfLegalText = if(item.legalBases?.get(1)?.link != null) {
                "<a href=\"{{url}}\">" + item.legalBases?.get(1)?.label + "</a>"
            } else {
                item.legalBases?.get(1)?.label
            }

            ltfLegalText?.let {
                binding.viewExtraLegalTerms.setLegalTerms(
                    it,
                    legalTermsUrl = item.legalBases?.get(1)?.link ?: ""
                ) {
                    validateHiringOption(
                        item,
                        ""
                    )
                }
            }

            if (item.status == SolutionModel.Status.AVAILABLE) {
                clearLegalTermsState(binding.viewExtraLegalTerms)
            } else {
                setLegalTermsAccepted(binding.viewExtraLegalTerms)
            }

            binding.viewExtraLegalTerms.show()
        } else {
            binding.viewExtraLegalTerms.hide()
        }
    }

    /**
     * Locks the switch and marks the terms accepted.
     */
    private fun setLegalTermsAccepted(ltvn: LegalTermsViewNew) {
        ltvn.disableSwitch()
        ltvn.setValue(true)
    }

    /**
     * Only re-enables the switch; it does not reset the current value.
     */
    private fun clearLegalTermsState(ltvn: LegalTermsViewNew) {
        ltvn.enableSwitch()
    }

    /**
     * Presenter result for one code. The row is found by indexOf in pincodes and then by child
     * position in the list. Nothing happens if the entry or a laid-out row is missing, or if the
     * holder is another type.
     */
    override fun showHiring(pinCodeModel: PinCodeModel, isValid: Boolean) {
        val position = pincodes.indexOf(pinCodeModel)
        if (position == -1) return

        val view = binding.pincodeList.getChildAt(position) ?: return
        val holder = binding.pincodeList.getChildViewHolder(view)

        if (holder !is PincodeViewHolder) return

        if (!isValid) {
            holder.showError()
            // Setting redeem to true excludes this code from later collectPincodes calls, and the
            // input is locked.
            pincodes[position].also {
                holder.setInputEnabled(applicationContext, false)
                it.redeem = true
            }
        } else {
            holder.setInputEnabled(applicationContext, true)
        }
    }

    /**
     * Only the text after the space is coloured, bolded and underlined. For example, linkText
     * "Info" (4 chars) and addText "Add" give "Info Add" of length 8, and the spans cover 5..8,
     * which is "Add".
     */
    private fun setupPromoCodeInfo() {
        binding.tvPromoCodeInfo.show()

        val linkText = getString(R.string.digitize_hire_promoCodeInfo_android)
        val addText = getString(R.string.add_red)
        val fullText = "$linkText $addText"

        val spannable = SpannableString(fullText)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF1C24")),
            linkText.length + 1,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            linkText.length + 1,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            UnderlineSpan(), linkText.length + 1, fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvPromoCodeInfo.text = spannable

        binding.tvPromoCodeInfo.setOnClickListener { v ->
            binding.pincodeList.show()
            // Posting defers the scroll until the newly shown list has been laid out, so
            // fullScroll reaches the new bottom.
            binding.scrollView.post { scrollToBottom() }
        }
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so a preference changed elsewhere takes effect when the user
        // returns.
        applyScreenshotPolicy()
    }

    override fun showHiringDialog(name: String?, email: String?, phone: String?) {
        // setText fires the field watchers, so the submit button is re-evaluated after prefilling.
        binding.tiEditTextName.setText(name)
        binding.tiEditTextEmail.setText(email)
        binding.tiEditTextPhone.setText(phone)
    }

    override fun close() {
        finish()
    }

    /**
     * Logs the completed-request event and sets result code 3005 with the HiringResult under
     * "extra_hiring_result". It does not finish; the activity stays open until close or the user
     * leaves.
     */
    override fun showHiringError(result: HiringResult) {
        // track event
        trackHiring(true)

        val intent = Intent().apply {
            putExtra("extra_hiring_result", result)
        }
        setResult(3005, intent)
    }

    private fun applyScreenshotPolicy() {
        val preferences = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        // A missing preference reads as false, which blocks screenshots.
        val allowScreenshots = preferences.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowScreenshots)
    }

    private fun trackHiring(completed: Boolean) {
        // The flag picks both the event name and the "solicitada" value. toString on a null field
        // sends the text "null".
        val trackingEventName = if (completed) AnalyticsKeys.getEventSolutionRequestOk() else AnalyticsKeys.getEventSolutionDataConfirmation()
        AnalyticsTracker.logEvent(
            this, eventTitle = trackingEventName, paramsList = listOf(
                TrackingModel("nombre", solution.name.toString()),
                TrackingModel("categoria", solution.category.toString()),
                TrackingModel("solicitada", if (completed) "si" else "no"),
                TrackingModel("plan", hiringOption.serviceType.toString())
            )
        )
    }

    private val fullName: String
        get() = binding.tiEditTextName.text.toString()

    private val email: String
        get() = binding.tiEditTextEmail.text.toString()

    private val phone: String
        get() = binding.tiEditTextPhone.text.toString()

    /**
     * Null tells the presenter that units do not apply to this option.
     */
    private val unitsIfEnabled: Int?
        get() = if (hiringOption.availableUnits == true) unitCount else null


    /**
     * Sets termsAccepted by checking, in order: locked terms, a multiple-request option with a
     * non-empty code, the main basis, then the extra basis. For example, an available option with
     * two bases, main accepted and extra not, gives false. The it parameter is the code text.
     */
    private fun validateHiringOption(item: ServiceModel, it: String) {
        // A non-available solution without multiple requests has its terms locked as accepted.
        if (item.status != SolutionModel.Status.AVAILABLE &&
            item.allowMultipleRequest != true
        ) {
            termsAccepted = true
            refreshSubmitButton()
            return
        }

        // This branch enables submit directly, skipping isFormValid, and leaves termsAccepted
        // unchanged.
        if (item.status != SolutionModel.Status.AVAILABLE &&
            item.allowMultipleRequest == true &&
            it.isNotEmpty()
        ) {
            setSubmitEnabled(true)
            binding.btnHire.text = "Solicitar"
            return
        }

        val mainChecked = binding.viewLegalTerms.isAccepted()
        val secChecked = binding.viewExtraLegalTerms.isAccepted()

        if (item.hasLegalBases() && !mainChecked) {
            termsAccepted = false
            refreshSubmitButton()
            return
        }

        if (item.hasMultipleLegalBases() && !secChecked) {
            termsAccepted = false
            refreshSubmitButton()
            return
        }

        // Reached when every basis present is accepted, or the option has none.
        termsAccepted = true
        refreshSubmitButton()
    }
    /**
     * Builds a new adapter over the shared list each time; the flag is forwarded as showButtons.
     * Plus appends an empty row while below maxPinCodes, with null meaning no limit: a max of 3
     * and 3 rows adds nothing. Minus removes a row only while more than one remains. Text changes
     * re-run validateHiringOption with the code text.
     */
    private fun setupPincodeAdapter(disabled: Boolean) {
        adapter = PincodeAdapter(
            pincodeList = pincodes,
            showButtons = disabled,
            onClickPlus = {
                val canAdd = hiringOption.maxPinCodes?.let { pincodes.size < it } ?: true
                if (canAdd) {
                    pincodes.add(pincodes.size, PinCodeModel(pincode = "", redeem = false))
                    setupPincodeAdapter(false)
                    binding.scrollView.post { scrollToBottom() }
                }
            },
            onClickMinus = { item ->
                if (pincodes.size > 1) {
                    item.pincode = ""
                    pincodes.removeAt(pincodes.indexOf(item))
                    setupPincodeAdapter(false)
                }
            },
            onTextChanged = {
                it.pincode?.let { it1 ->
                    validateHiringOption(hiringOption, it1)
                }
            },
            maxCount = hiringOption.maxPinCodes
        )

        binding.pincodeList.adapter = adapter
    }

    /**
     * Blank input fails before the phone validator is consulted.
     */
    private fun isPhoneValid() = !phone.isBlank() && Validators.isValidPhone(phone)

    private fun isFormValid(): Boolean {
        // All three checks must pass; the first failure returns at once.
        if (!isNameValid()) return false
        if (!isEmailValid()) return false
        if (!isPhoneValid()) return false
        return true
    }

    private fun isNameValid() = !fullName.isBlank()

    private fun isEmailValid() = !email.isBlank() && Validators.isValidEmail(email)

    private fun refreshSubmitButton() {
        // Both field validity and the terms flag must hold.
        setSubmitEnabled(isFormValid() && termsAccepted)
    }

    /**
     * For an unavailable solution whose option allows multiple requests, the button stays enabled
     * whatever the argument. Otherwise colour and enabled state follow the argument, with white50
     * marking the disabled look.
     */
    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding.btnHire.setTextColor(
            if (isEnabled) ContextCompat.getColor(
                this,
                R.color.white
            ) else ContextCompat.getColor(this, R.color.white50)
        )

        // Unavailable solutions that allow multiple requests keep the button enabled
        if (solution.status != SolutionModel.Status.AVAILABLE && hiringOption.allowMultipleRequest == true) {
            binding.btnHire.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
            binding.btnHire.isEnabled = true
            return
        }

        if (isEnabled) {
            binding.btnHire.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            )
        } else {
            binding.btnHire.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white50
                )
            )
        }
        binding.btnHire.isEnabled = isEnabled
    }

    private fun setSubmitButtonText() {
        binding.btnHire.text = "Solicitar"
    }

    /**
     * Returns non-empty codes whose redeem is exactly false, uppercased in the default locale. It
     * also writes the uppercased value back into the model. For example, "abc", "" and a redeemed
     * "xy" give ["ABC"].
     */
    private fun collectPincodes(): List<String> {
        val result = mutableListOf<String>()
        for (p in pincodes) {
            if (!p.pincode.isNullOrEmpty() && p.redeem == false) {
                result.add(p.pincode.toString().uppercase(Locale.getDefault()))
                p.pincode = p.pincode?.uppercase(Locale.getDefault())
            }
        }
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy, so the presenter stops reaching this view.
        hiringDataPresenter.detachView()
    }

    /**
     * Zero successful codes joins the messages with a blank line and offers retry with an empty
     * action, leaving the activity open. One uses the singular text. Any other count, including
     * negatives, uses the plural text, and accept returns 3019 and finishes.
     */
    override fun showStep(successfulCodes: Int) {
        val message = when (successfulCodes) {
            0 -> {
                getString(R.string.digitize_detail_hire_success) + "\n\n" +
                    getString(R.string.digitize_hire_promoCode_failure)
            }
            1 -> {
                getString(R.string.digitize_detail_hire_success) + "\n" +
                    getString(R.string.digitize_hire_promoCode_success_singular, successfulCodes)
            }
            else -> {
                getString(R.string.digitize_detail_hire_success) + "\n" +
                    getString(R.string.digitize_hire_promoCode_success_plural, successfulCodes)
            }
        }

        modalDialog.showInfoDialog(
            this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            description = message,
            btnTextAccept = if (successfulCodes == 0) getString(R.string.common_retry) else getString(R.string.login_continue_button),
            btnTextCancel = getString(R.string.alert_button_close),
            onclickAccess = if (successfulCodes == 0) {
                {}
            } else {
                {
                    setResult(3019, intent)
                    finish()
                }
            },
            onclickCancel = {}
        )
    }
}
