/*
 * Shows a list dialog backed by the given adapter and turns a tapped row into one of three
 * replaceable callbacks, each a no-op until assigned.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import res.GiftsFilterView

open class PhotoSourceDialog(
    context: Context,
    open val adapter: PhotoSourceAdapter
) {

    open var onTakePhoto: () -> Unit = {}
    open var onUseLastPhoto: () -> Unit = {}
    open var onGallery: () -> Unit = {}

    /**
     * The row index is matched against enum ordinals, so the adapter must list sources in enum
     * order; any other index runs nothing.
     */
    private fun onItemSelected(dialog: DialogInterface, which: Int) = when (which) {
        PhotoSourceAdapter.PhotoSource.TakePhoto.ordinal -> onTakePhoto
        PhotoSourceAdapter.PhotoSource.UseLastPhoto.ordinal -> onUseLastPhoto
        PhotoSourceAdapter.PhotoSource.Gallery.ordinal -> onGallery
        else -> null
    }
    ?.invoke()

    open fun show(context: Context) {

        val builder = AlertDialog.Builder(context, GiftsFilterView.dialogTheme)

        builder
            .setAdapter(adapter) { dialog, which ->
                onItemSelected(dialog, which)
            }
            .setCancelable(true)
            .show()

    }

}
