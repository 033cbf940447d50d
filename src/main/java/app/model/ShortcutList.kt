package app.model

import app.model4.Shortcuts
import com.google.gson.annotations.SerializedName

class ShortcutList(
    @SerializedName("shortcuts")
    private val shortcuts: List<Shortcut>
) {
    companion object ShortcutListFactory {
        fun fromShortcuts(shortcuts: List<Shortcuts.UserShortcut>): ShortcutList {
            // Mapping keeps the order and count of the user shortcuts, including none.
            return ShortcutList(shortcuts.map { Shortcut.fromShortcut(it) })
        }
    }

    data class Shortcut(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("order")
        val order: Int?
    ) {
        companion object ShortcutFactory {
            fun fromShortcut(shortcut: Shortcuts.UserShortcut): Shortcut {
                // Unlike subject tags, the name is copied as is, and a null position leaves order
                // null.
                return Shortcut(shortcut.shortcutId, shortcut.text, shortcut.position)
            }
        }
    }
}
