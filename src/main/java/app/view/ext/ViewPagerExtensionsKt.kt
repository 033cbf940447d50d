package app.view.ext

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Resize [ViewPager2] height to fit the heights of the [RecyclerView] based on the
 * measurements of the child that is currently being shown to the user.
 * This is useful since [ViewPager2] does not dynamically adjust it's size to the size of its children.
 */
fun ViewPager2.resizeToWrapCurrentItemHeight(position: Int): Boolean? {
    // The pager's first child is its internal RecyclerView. A different layout makes every step
    // null, and the function returns null.
    val recyclerView = getChildAt(0) as? RecyclerView
    val currentLayout = recyclerView?.layoutManager as? LinearLayoutManager
    // This is null when the page at position is not laid out yet, and then nothing is resized.
    val currentChild = currentLayout?.findViewByPosition(position) // get the current view
    // The result is post's Boolean, or null when no child was found.
    return currentChild?.post { // wait for a new layout from currentChild
        // The width is fixed to the page's current width and the height is unconstrained. This
        // yields the page's natural content height.
        currentChild.apply {
            // re-measure it
            measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }.let {
            // layoutParams here belong to the ViewPager2. The cast requires the pager to sit in a
            // ConstraintLayout, or it throws ClassCastException.
            if (layoutParams.height != it.measuredHeight) {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).also { lp ->
                    lp.height = it.measuredHeight
                }
            }

            // The item is refreshed even when the height is unchanged.
            adapter?.notifyItemChanged(position)
        }
    }
}

/**
 * Resizes the ViewPager to the height of the page selected each time the page changes.
 */
fun ViewPager2.resizeOnPageChange() {
    // This adds a new callback on every call, so calling it twice resizes twice per page change.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@resizeOnPageChange.resizeToWrapCurrentItemHeight(position)
        }
    })
}
