/*
 * Two stateless helpers: one toggles a window's secure flag, the other judges rooting from the
 * build tags and a fixed list of su locations.
 */
package app.common

import android.os.Build
import android.view.Window
import android.view.WindowManager

import java.io.File

object WindowUtils {
    private val SU_PATHS = listOf(
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/su/bin/su"
    )

    /**
     * Screens pass the "screenShotPermise" preference: when screenshots are not allowed the window
     * is marked secure, so it can't be captured or shown in the recent-apps preview.
     */
    fun setScreenshotsAllowed(window: Window, allowed: Boolean) {
        if (allowed) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            // setFlags with the flag as its own mask changes only that bit and leaves the window's
            // other flags untouched.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * A build signed with test keys, or an su binary or Superuser app in one of the usual places.
     */
    fun isDeviceRooted(): Boolean {
        val tags = Build.TAGS
        // The null check lets a missing tag string fall through to the file checks; a match
        // returns before any file is touched.
        if (tags != null && tags.contains("test-keys")) return true
        // any stops at the first path that exists.
        return SU_PATHS.any { File(it).exists() }
    }
}
