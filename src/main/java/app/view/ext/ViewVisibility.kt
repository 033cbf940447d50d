package app.view.ext

import android.view.View

/** Set the View.GONE visibility */
fun View.hide() {
    visibility = View.GONE
}

/** Set the View.INVISIBLE visibility */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Set the View.VISIBLE visibility */
fun View.show() {
    visibility = View.VISIBLE
}

/** Set the View.VISIBLE visibility if true or sets the View.GONE visibility */
fun View.setVisible(isVisible: Boolean?) {
    // A null value is treated as false.
    when (isVisible) {
        true -> show()
        else -> hide()
    }
}

/** The same helpers in the form most screens call them: ViewVisibility.show(view). */
object ViewVisibility {
    fun show(view: View?) {
        view?.show()
    }

    fun hide(view: View?) {
        view?.hide()
    }

    fun invisible(view: View?) {
        view?.invisible()
    }

    fun setVisible(view: View?, isVisible: Boolean?) {
        view?.setVisible(isVisible)
    }
}
