package app.view.ext

import android.view.View

/** The call form of [View.show] for screens that pass the view as an argument. */
fun show(view: View?) = ViewVisibility.show(view)

/** The call form of [View.hide] for screens that pass the view as an argument. */
fun hide(view: View?) = ViewVisibility.hide(view)
