/*
 * Renders one user shortcut row: a title, a chip that reports removal of that shortcut, and a drag
 * handle. The adapter supplies both callbacks at construction and calls bind for each row, and
 * pressing the handle passes this holder back through the move callback.
 */
package es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip

import es.pelrevia.rentabilibar.R

import extensions.onClick

import app.model4.Shortcuts

internal class ShortcutViewHolder(parent: ViewGroup,
                                  private val onRemoveClicked: (shortcut: Shortcuts.UserShortcut) -> Unit,
                                  private val onMoveItemsTouched: (RecyclerView.ViewHolder) -> Unit)
    : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_selectable_item_selected, parent, false)) {

    @SuppressLint("ClickableViewAccessibility")
    fun bind(shortcut: Shortcuts.UserShortcut, @Suppress("UNUSED_PARAMETER") position: Int) {
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = shortcut.text
        itemView.findViewById<Chip>(R.id.chipFollowing).setText(R.string.shortcuts_configScreen_removeTag)
        itemView.findViewById<Chip>(R.id.chipFollowing).onClick(false) {
            onRemoveClicked(shortcut)
        }
        itemView.findViewById<ImageView>(R.id.ivDrag).setOnTouchListener(::onMoveTouchDown)
    }

    /**
     * The adapter calls this before each bind and calls recycle when the row is recycled; both
     * bodies are empty, so bind alone must set every view.
     */
    fun reset() {}

    fun recycle() {}

    // Asks for the row to be dragged as soon as the handle is pressed; the touch is always consumed.
    private fun onMoveTouchDown(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
            onMoveItemsTouched(this)
        }
        return true
    }
}
