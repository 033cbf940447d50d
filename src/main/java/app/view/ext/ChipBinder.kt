/*
 * Applies text, state, icon and a listener to chips built in code. Every bind replaces the chip's
 * previous listener, so a reused chip reports only the item it was bound to last.
 */
package app.view.ext

import android.graphics.drawable.Drawable
import app.model4.FaqsModel
import app.model4.Shortcuts
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.presentation.widget.ChipWithRemoteIcon

/**
 * Sets up the chips the screens build in code: the home shortcuts and their configure chip, the
 * FAQ categories, and the follow/add chips of the news tag and shortcut settings rows.
 */
object ChipBinder {

    /**
     * An action chip: enabled or not, and each click runs onClick (a previous listener is
     * replaced, so a recycled row reports only its current item).
     */
    fun bind(chip: Chip, enabled: Boolean, onClick: () -> Unit) {
        chip.isEnabled = enabled
        // A plain action chip is not checkable, so a tap does not toggle a checked state.
        chip.isCheckable = false
        chip.setOnClickListener { onClick() }
    }

    /**
     * A checkable chip for a FAQ category, named after it; every check change reports the
     * category and the new state.
     */
    fun bind(chip: Chip, category: FaqsModel, onCheckedChange: (FaqsModel, Boolean) -> Unit) {
        chip.text = category.name.orEmpty()
        chip.isCheckable = true
        // The chip's current checked state is left as it is. Setting it after this call reports
        // through the new listener.
        chip.setOnCheckedChangeListener { _, isChecked -> onCheckedChange(category, isChecked) }
    }

    /**
     * A home shortcut: its text, its icon (the highlighted one while selected, when it has one)
     * and its click.
     */
    fun bindShortcut(
        chip: ChipWithRemoteIcon,
        shortcut: Shortcuts.UserShortcut,
        isSelected: Boolean,
        onClick: () -> Unit,
    ) {
        chip.text = shortcut.text
        chip.isSelected = isSelected
        // A selected shortcut with no highlight icon falls back to its normal icon.
        val icon = if (isSelected) shortcut.iconHighlight ?: shortcut.icon else shortcut.icon
        // An empty icon loads nothing, so the chip keeps whatever icon it already showed.
        if (icon.isNotEmpty()) chip.loadIcon(icon)
        chip.setOnClickListener { onClick() }
    }

    /** The chip that opens the shortcut settings: a label, a fixed icon and its click. */
    fun bindConfig(chip: Chip, icon: Drawable?, label: String, onClick: () -> Unit) {
        chip.text = label
        // A null icon clears any icon the chip had.
        chip.chipIcon = icon
        chip.setOnClickListener { onClick() }
    }
}
