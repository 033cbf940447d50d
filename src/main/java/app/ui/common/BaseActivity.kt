/*
 * Gives every screen activity the shared setup: its layout, injected helpers, one loading dialog
 * owned by the activity, and the dialogs for the errors a presenter reports. Loading and progress
 * both end in the same dialog, which is created when shown and dropped when hidden or when the
 * activity is destroyed. API errors pick their dialog kind through ErrorTypeMapper. An inactive
 * account is sent to the login screen.
 */
package app.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.view.Window
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import app.navigation2.Navigator
import app.ui2.DialogHelper
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import es.pelrevia.rentabilibar.R
import hilt.scope.ApiError
import javax.inject.Inject

/**
 * Base of every screen activity. It gets the navigator and the dialog helper injected, sets the
 * screen's layout when the screen names one (getLayoutResId, or getLayoutId under its other
 * name), and shows the loading state and the errors its presenter reports.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var modalDialog: DialogHelper

    /**
     * The device's advertising id, which screens pass on with promotion and gift tracking. Empty
     * while none has been read (the ads services that provide it are not part of this build).
     */
    var advertisingId: String = ""

    /**
     * Holds at most one dialog at a time. It is null whenever nothing is showing.
     */
    private var loadingDialog: Dialog? = null

    /** The screen's layout, set in onCreate; 0 when the screen sets its own content. */
    open fun getLayoutResId(): Int = getLayoutId()

    /**
     * Override either this method or getLayoutResId; the default chain ends here at 0.
     */
    open fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutResId = getLayoutResId()
        // A value of 0 skips setContentView, so the subclass must set its own content.
        if (layoutResId != 0) setContentView(layoutResId)
    }

    override fun onDestroy() {
        // Dismissing the dialog here stops its window from outliving the activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    // The progress is this base's own dialog: a screen may give showLoading and hideLoading another meaning.
    override fun showProgress() = showLoadingDialog()

    override fun hideProgress() = hideLoadingDialog()

    private fun showLoadingDialog() {
        // Does not stack a second dialog. It also does nothing when the activity is finishing,
        // because the dialog would open over a screen that is closing.
        if (loadingDialog?.isShowing == true || isFinishing) return
        loadingDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog cannot be cancelled, so the back key cannot close it. Only
            // hideLoadingDialog or onDestroy remove it.
            setCancelable(false)
            setContentView(ProgressBar(this@BaseActivity))
            // The transparent window background leaves only the spinner visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    private fun hideLoadingDialog() {
        // Dismisses the dialog only if it is still showing, but clears the reference either way.
        // The next show then always builds a fresh dialog.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }

    override fun showConnectionError() {
        modalDialog.showDialog(
            context = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = getString(R.string.dialog_error_network)
        )
    }

    override fun showApiError(apiError: ApiError) {
        // apiError.count picks the dialog kind: 3 gives WARNING, while null or 9 gives ERROR. A
        // null or empty name falls back to the generic apology title.
        modalDialog.showDialog(
            context = this,
            type = ErrorTypeMapper.toDialogType(apiError.count),
            title = apiError.name?.takeIf { it.isNotEmpty() } ?: getString(R.string.common_weAreSorry),
            message = apiError.message
        )
    }

    override fun showGenericError() {
        modalDialog.showDialog(
            context = this,
            type = DialogType.ERROR,
            title = getString(R.string.common_weAreSorry),
            message = getString(R.string.dialog_error_default)
        )
    }

    /** An error reported by a dialog shown over this screen (the local selector): shown here. */
    open fun showError(errorDescription: ApiError) = showApiError(errorDescription)

    /**
     * Hooks a dialog shown over this screen (the local selector) calls on its host: the local
     * changed, the dialog finished, or it was dismissed. A screen that reacts overrides them.
     */
    open fun notifyHostRefresh() = Unit

    open fun notifyHostFinished() = Unit

    open fun dismissAndNotifyHost() = Unit

    open fun dismissAndNotifyHostComplete() = Unit

    /** The presenter has already sent the user to login; nothing is left loading here. */
    override fun showTokenError() = hideLoading()

    /** Closes the soft keyboard, whichever view of this screen has it open. */
    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus can be null. In that case the window's decor view supplies the token.
        imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
    }

    /** An inactive account's session ends: back to login, closing this screen. */
    override fun onInactiveError() {
        // finish runs after the login screen opens, so pressing back does not return to this
        // screen.
        navigator.openLogin(this)
        finish()
    }
}
