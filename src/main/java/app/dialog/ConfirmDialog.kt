/*
 * Shows a confirm/cancel alert and runs a stored callback when the positive button is pressed. Its
 * title, message, button labels and theme all come from shared static values.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import res.GiftsFilterView
import res.GiftsListPresenter

open class ConfirmDialog {

    /**
     * Read only when the button is clicked, so it can be replaced any time before the user
     * accepts; it stays a no-op if never set.
     */
    private var onAccept: () -> Unit = {}

    private fun onPositiveClick(dialog: DialogInterface, which: Int) {
        onAccept()
    }

    private fun onNegativeClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    open fun setOnAccept(onAccept: () -> Unit) {
        this.onAccept = onAccept
    }

    /**
     * Cancelling with back or an outside touch closes the dialog without calling onAccept.
     */
    open fun show(context: Context) {

        val builder = AlertDialog.Builder(context, GiftsFilterView.dialogTheme)

        builder
            .setTitle(GiftsListPresenter.confirmTitle)
            .setMessage(GiftsListPresenter.confirmMessage)
            .setPositiveButton(GiftsListPresenter.confirmAccept) { dialog, which ->
                onPositiveClick(dialog, which)
            }
            .setNegativeButton(GiftsListPresenter.confirmCancel) { dialog, which ->
                onNegativeClick(dialog, which)
            }
            .setCancelable(true)
            .show()

    }

}
