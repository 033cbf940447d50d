package app.view.ext

import android.view.View

/*
 * The visibility helpers of ViewVisibility.kt under the other names the screens call them by.
 * Each one sets the view's visibility.
 */

/** Sets View.VISIBLE */
fun View.visible() = show()

/** Sets View.VISIBLE */
fun View.isVisible() = show()

/** Sets View.VISIBLE, for a group of views */
fun View.showGroup() = show()

/** Sets View.GONE */
fun View.gone() = hide()

/** Sets View.GONE */
fun View.goneIt() = hide()

/** Sets View.GONE */
fun View.isGone() = hide()

/** Sets View.GONE, for a group of views */
fun View.hideGroup() = hide()

/** Sets View.VISIBLE (the profile screen shows its panels again with it) */
fun View.inVisible() = show()

/** Sets View.INVISIBLE */
fun View.makeInvisible() = invisible()

/** Sets View.INVISIBLE */
fun View.isInvisible() = invisible()

/** Sets View.VISIBLE if the condition holds, else View.GONE */
fun View.showIf(condition: Boolean) = setVisible(condition)
