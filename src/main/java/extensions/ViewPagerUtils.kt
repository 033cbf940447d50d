/*
 * Turns off overscroll on a ViewPager2 by reaching into its first child, the RecyclerView the
 * pager hosts.
 */
package extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Common set-up of the card pagers: the pages peek in from the sides, so the pager's inner list
 * must not draw the overscroll glow over them.
 */
object ViewPagerUtils {

    /**
     * A first child that is not a RecyclerView leaves the pager as it is.
     */
    fun setup(pager: ViewPager2) {
        (pager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
