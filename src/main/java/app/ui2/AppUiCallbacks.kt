package app.ui2

import dialog.DialogListener
import kotlinx.coroutines.flow.StateFlow

/**
 * What the home screen answers besides its presenter's view calls: the version-message dialog's
 * answers (DialogHelper.showVersionMessage takes the screen itself as its listener), the hooks run
 * when the screen is closed or brought back to its home section, and the full-issues-flow switch.
 */
interface AppUiCallbacks : DialogListener {

    /**
     * Whether the full issues flow is on. Null while nothing has set it, which the screen reads as
     * off.
     */
    val flow: StateFlow<Boolean>?
        get() = null

    /** Runs before the screen finishes itself; nothing to do by default. */
    fun finishHome() {}

    /** Runs before the screen goes back to its home section; nothing to do by default. */
    fun onReturnToHome() {}
}
