/*
 * Inflates one row of the list of shortcuts the user can still add, and fills it from a
 * Shortcuts.Shortcut. The adapter calls prepareBind and then bind for each position, and
 * onRecycled when the row is recycled. Both hooks are empty, so all of the row's state is set in
 * bind.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.model4.Shortcuts
import app.view.ext.ChipBinder
import es.pelrevia.rentabilibar.R.id as ResourceIds

import com.google.android.material.chip.Chip

import es.pelrevia.rentabilibar.R

class AvailableShortcutViewHolder(parent: ViewGroup, private val onAddClicked: (shortcut: Shortcuts.Shortcut) -> Unit)
  : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_selectable_item_available, parent, false)) {

  fun prepareBind() {
    // Nada que preparar antes del bind.
  }

  fun bind(shortcut: Shortcuts.Shortcut, position: Int) {
    itemView.findViewById<AppCompatTextView>(ResourceIds.shortcutText).text =
        shortcut.text
    itemView.findViewById<Chip>(ResourceIds.chipFollow).setText(R.string.shortcuts_configScreen_addTag)
    // The lambda captures the shortcut passed to this bind, so the click reports whichever item
    // the row shows now.
    ChipBinder.bind(itemView.findViewById<Chip>(ResourceIds.chipFollow), true) {
      onAddClicked(shortcut)
    }
  }

  fun onRecycled() {
    // Nada que limpiar al reciclar.
  }
}
