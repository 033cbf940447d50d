/*
 * Draws the divider drawable as a full-width line under each visible child of the RecyclerView,
 * inset by the list's left and right padding.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // no divider is drawn below the last child
        for (i in 0..parent.childCount - 2) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // A null divider gives zero height and draws nothing. With zero or one child the loop
            // range is empty, so, for example, childCount 1 gives 0..-1.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
