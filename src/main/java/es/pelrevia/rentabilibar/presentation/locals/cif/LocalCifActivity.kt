/*
 * Lets the user add a tax id by typing it, or remove one picked from a spinner, and passes both
 * actions to LocalCifPresenter, showing each outcome in a modal dialog. onCreate inflates the
 * binding and wires the listeners before it attaches the presenter, whose onViewAttached then
 * fills the spinner through showCifs. An add ends in a success or an error dialog. Accepting the
 * success dialog reloads the cached locals, and when that load succeeds, showError closes the
 * screen with result 3006. A removal goes through a confirmation dialog and then shows either a
 * warning followed by a success dialog, or an error dialog.
 */
package es.pelrevia.rentabilibar.presentation.locals.cif

import app.common.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.common.Validators
import app.common.WindowUtils
import app.binding.ProfileLocalCifBinding
import app.ui2.DialogType
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import app.model6.RemoveCifResult

class LocalCifActivity : LocalCifActivityBase(), LocalCifView {

    lateinit var presenter: LocalCifPresenter

    private lateinit var binding: ProfileLocalCifBinding

    override fun getLayoutResId(): Int = R.layout.activity_profile_local_cif

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileLocalCifBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupToolbar()
        // This comes last because the presenter's first callback, showCifs, writes to the spinner,
        // so the binding must already be inflated.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreenView(
            this,
            screenTitle = "mis locales - agregar",
            screenModal = "/mis-locales/agregar/",
            reference = "mis locales/agregar"
        )
        // This runs on every resume, so a changed preference takes effect when the user returns;
        // if the key is missing it counts as false and screenshots are blocked.
        applyScreenshotPolicy()
    }

    override fun showApiError(error: ApiError) {
        super.showApiError(error)
        hideProgress()
        // Only an inactive error with code 700 schedules retryLoad, which after 3000 ms dismisses
        // the toast and opens home, closing this screen.
        if (error.active == false && error.code == 700) {
            Handler().postDelayed({ retryLoad() }, 3000)
        }
    }

    // region Setup

    private fun setupToolbar() {
        binding.toolbar?.setBackAction { finish() }
        binding.toolbar?.setSectionTitleRes(R.string.toolbarTitle_myPremises)
    }

    private fun retryLoad() {
        modalDialog.dismissToast()
        navigator.openHome(this, closeCurrent = true)
    }

    private fun showCifRemovedSuccessful() {
        modalDialog.showDialog(
            context = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            message = getString(R.string.profile_locals_successInactivation)
        )
    }

    private fun applyScreenshotPolicy() {
        val prefs = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val permitted = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, permitted)
    }

    // endregion

    // region Form

    private fun setSubmitEnabled(enabled: Boolean) {
        val colorRes = if (enabled) R.color.white else R.color.white50
        binding.btnAddCif.setTextColor(ContextCompat.getColor(this, colorRes))
        binding.btnAddCif.isEnabled = enabled
    }

    private fun readCif(): String = binding.etCif.text.toString()

    private fun readSelectedType(): String = binding.spinnerCifs.selectedItem.toString()

    private fun initView() {
        binding.btnRemoveCif.setOnClickListener(::onConfirmClick)
        binding.ivCif.setOnClickListener(::onClearClick)

        binding.etCif.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The button is enabled only when the text is non-empty and
                // Validators.isValidTaxId accepts it, while the clear icon shows for any non-empty
                // text, valid or not.
                setSubmitEnabled(binding.etCif.text.length > 0 && Validators.isValidTaxId(readCif()))
                binding.ivCif.visibility = if (binding.etCif.text.isNotEmpty()) View.VISIBLE else View.GONE
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        })

        // The watcher fires only on later edits, so the button has to start out disabled here.
        setSubmitEnabled(false)
        binding.btnAddCif.setOnClickListener(::onSubmitClick)
    }

    private fun onConfirmClick(v: View) {
        // The accept action reads the spinner again when it is pressed and passes that entry to
        // presenter.removeCif.
        val text = getString(R.string.profile_locals_cif_dialog_confirmation_info) + "\n" + readSelectedType()
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.WARNING,
            title = getString(R.string.common_congratulations),
            description = text,
            btnTextAccept = getString(R.string.login_continue_button),
            btnTextCancel = getString(R.string.cancel),
            onclickAccess = { presenter.removeCif(readSelectedType()) }
        )
    }

    private fun onClearClick(v: View) {
        binding.etCif.setText("")
    }

    private fun onSubmitClick(v: View) {
        presenter.addCif(readCif())
        // The tax id is read before the field is cleared; clearing fires the watcher, which
        // disables the button until a new valid id is typed.
        binding.etCif.text.clear()
    }

    // endregion

    // region LocalCifView

    override fun showCifDetails(removeCifResult: RemoveCifResult) {
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.WARNING,
            title = getString(R.string.common_attention),
            description = getString(R.string.profile_locals_cif_dialog_removeCif_modal),
            btnTextAccept = getString(R.string.login_continue_button),
            onclickAccess = { showCifRemovedSuccessful() }
        )
    }

    /**
     * The presenter passes a null requestCode when the result has isRequestFlag set; otherwise the
     * code follows a blank line, as in the info text, "\n", the tax id, "\n\n", then the code.
     */
    override fun showCifAddedSuccessful(cifToAdd: String, requestCode: String?) {
        val message = if (requestCode == null) {
            getString(R.string.profile_locals_cif_dialog_registered_info) + "\n" + cifToAdd
        } else {
            getString(R.string.profile_locals_cif_dialog_registered_info) + "\n" + cifToAdd + "\n\n" + requestCode
        }
        modalDialog.showInfoDialog(
            act = this,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            description = message,
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = { presenter.loadLocals() }
        )
    }

    /**
     * Despite its name, this shows the error dialog for a failed removal; the presenter calls it
     * when RemoveCifResult.success is false.
     */
    override fun hideLoading() {
        modalDialog.showDialog(
            context = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = getString(R.string.dialog_error_removeCif)
        )
    }

    /**
     * Despite its name, this shows the error dialog for a failed add; the presenter calls it when
     * AddCifResult.success is false.
     */
    override fun showLoading() {
        modalDialog.showDialog(
            context = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = getString(R.string.dialog_error_addCif)
        )
    }

    override fun showError() {
        // This is reached after the cached locals reload successfully following an add, so the
        // screen closes with result code 3006 for its caller.
        setResult(3006)
        finish()
    }

    override fun showCifs(cifs: List<String>) {
        // Each call replaces the adapter; the presenter supplies distinct, non-null tax ids taken
        // from the profile's locals.
        binding.spinnerCifs.adapter = android.widget.ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, cifs)
    }

    // endregion

}
