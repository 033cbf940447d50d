/*
 * Keeps a private mutable copy of the user's shortcuts and feeds it to ShortcutViewHolder rows,
 * handing each holder the remove and move callbacks. Callers change the list only through
 * removeShortcut, addShortcut and swapShortcuts, and each of these also sends the matching
 * RecyclerView notification.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model4.Shortcuts

internal class ShortcutsAdapter(
    shortcuts: List<Shortcuts.UserShortcut>,
    private val onRemoveClicked: (shortcut: Shortcuts.UserShortcut) -> Unit,
    private val onMoveItemRequested: (toMove: RecyclerView.ViewHolder) -> Unit
) : RecyclerView.Adapter<ShortcutViewHolder>() {

    private val shortcuts = shortcuts.toMutableList()

    /**
     * The index is read before removal so the notification names the old row. With duplicates,
     * both calls act on the first equal entry, and a shortcut that is not in the list changes
     * nothing and notifies nothing.
     */
    fun removeShortcut(shortcut: Shortcuts.UserShortcut) {
        val position = shortcuts.indexOf(shortcut)
        shortcuts.remove(shortcut)
        if (position >= 0) {
            notifyItemRemoved(position)
        }
    }

    fun addShortcut(shortcut: Shortcuts.UserShortcut) {
        shortcuts.add(shortcut)
        notifyItemInserted(shortcuts.size - 1)
    }

    /**
     * Exchanges the two entries in place: for [A, B, C], swapping 0 and 2 gives [C, B, A]. Both
     * indices must be in range, or the first reads throw.
     */
    fun swapShortcuts(fromPosition: Int, toPosition: Int) {
        val fromShortcut = shortcuts[fromPosition]
        val toShortcut = shortcuts[toPosition]
        shortcuts.removeAt(fromPosition)
        shortcuts.add(fromPosition, toShortcut)
        shortcuts.removeAt(toPosition)
        shortcuts.add(toPosition, fromShortcut)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int = shortcuts.size

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
        holder.reset()
        holder.bind(shortcuts[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
        return ShortcutViewHolder(parent, onRemoveClicked) { onMoveItemRequested(it) }
    }

    override fun onViewRecycled(holder: ShortcutViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }
}
