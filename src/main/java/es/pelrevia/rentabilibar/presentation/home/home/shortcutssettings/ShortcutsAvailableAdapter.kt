/*
 * Shows the available shortcuts, kept in a SortedList ordered by ascending priority. The list
 * tells this adapter about each insert and removal through SortedListAdapterCallback. The activity
 * builds the adapter with the starting list, then calls addShortcut and removeShortcut as the
 * presenter moves items between lists.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

import app.model4.Shortcuts

class ShortcutsAvailableAdapter(shortcuts: List<Shortcuts.Shortcut>,
                                private val onAddClicked: (shortcut: Shortcuts.Shortcut) -> Unit)
  : RecyclerView.Adapter<AvailableShortcutViewHolder>() {

  private val sortedShortcuts = SortedList(Shortcuts.Shortcut::class.java, object : SortedListAdapterCallback<Shortcuts.Shortcut>(this) {
    // Contents are compared by id only, so an item with the same id but other text is not rebound.
    override fun areContentsTheSame(oldItem: Shortcuts.Shortcut, newItem: Shortcuts.Shortcut) = oldItem.id == newItem.id
    override fun areItemsTheSame(item1: Shortcuts.Shortcut, item2: Shortcuts.Shortcut) = item1.id == item2.id
    // Example: priorities 3 and 1 give 1 - 3 = -2, so priority 1 sorts first.
    override fun compare(o1: Shortcuts.Shortcut, o2: Shortcuts.Shortcut) = o1.priority - o2.priority
  })

  init {
    sortedShortcuts.addAll(shortcuts)
  }

  fun addShortcut(shortcut: Shortcuts.Shortcut) {
    sortedShortcuts.add(shortcut)
  }

  fun removeShortcut(shortcut: Shortcuts.Shortcut) {
    sortedShortcuts.remove(shortcut)
  }

  override fun getItemCount() = sortedShortcuts.size()

  override fun onViewRecycled(holder: AvailableShortcutViewHolder) {
    holder.onRecycled()

    super.onViewRecycled(holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableShortcutViewHolder {
    return AvailableShortcutViewHolder(parent, onAddClicked)
  }

  override fun onBindViewHolder(holder: AvailableShortcutViewHolder, position: Int) {
    holder.prepareBind()

    val shortcut = sortedShortcuts.get(position)
    holder.bind(shortcut, position)
  }
}
