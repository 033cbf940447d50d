/*
 * Keeps one dynamic launcher shortcut, to the home screen, in step with what the user can reach. A
 * call either removes all dynamic shortcuts or replaces them with that one.
 */
package app.ui.common

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity

/**
 * The app's launcher shortcut follows the session. Screens pass the flags of what the user can
 * reach; when flags are given and none is set (the login screen passes all false) the shortcut is
 * removed, otherwise the shortcut to the home screen is published.
 */
object ShortcutHelper {
    /**
     * The fixed id means republishing updates the same shortcut rather than adding another.
     */
    private const val HOME_SHORTCUT_ID = "home"

    fun createShortcuts(context: Context, vararg enabled: Boolean) {
        // No flags publishes the shortcut, (false, false) removes it, and (false, true) publishes
        // it.
        if (enabled.isNotEmpty() && enabled.none { it }) {
            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
            return
        }
        val homeShortcut = ShortcutInfoCompat.Builder(context, HOME_SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.app_name))
            .setIntent(Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW))
            .build()
        // Replaces the whole dynamic set, so any other dynamic shortcut is dropped.
        ShortcutManagerCompat.setDynamicShortcuts(context, listOf(homeShortcut))
    }
}
