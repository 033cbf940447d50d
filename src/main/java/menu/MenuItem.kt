/*
 * Holds one menu entry, whose label, icon and listener may each be null.
 */
package menu

import android.view.View

data class MenuItem(
    val text: String?,
    val icon: Int?,
    val onClickListener: View.OnClickListener?
)
