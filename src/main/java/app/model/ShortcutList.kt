/*
 * Converts Shortcuts.UserShortcut records into a Gson-serializable list, mapping each input
 * element to a Shortcut through the nested factory and keeping the input order.
 */
package app.model

import app.model4.Shortcuts
import com.google.gson.annotations.SerializedName as c_2

class ShortcutList(
    @c_2("shortcuts")
    private val shortcuts: List<Shortcut>
) {
    companion object ShortcutListFactory {
        fun fromShortcuts(shortcuts: List<Shortcuts.UserShortcut>): ShortcutList {
            // An empty input list yields a ShortcutList with no shortcuts.
            return ShortcutList(shortcuts.map { Shortcut.fromShortcut(it) })
        }
    }

    data class Shortcut(
        @c_2("id")
        val id: Int,

        @c_2("name")
        val name: String,

        @c_2("order")
        val order: Int?
    ) {
        companion object ShortcutFactory {
            fun fromShortcut(shortcut: Shortcuts.UserShortcut): Shortcut {
                // Copies shortcutId, text and position into id, name and order respectively.
                return Shortcut(shortcut.shortcutId, shortcut.text, shortcut.position)
            }
        }
    }
}
