/*
 * Forwards a button click to DialogHelper.onButtonClick, which does the handling, along with both
 * callbacks, the items, the dialog and the clicked view.
 */
package app.ui2

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.e0_2
import kotlin.jvm.functions.Function1

class DialogButtonListener(
    val ref0: c0_2<*>,
    val onSelect: Function1<*, *>,
    val ref1: e0_2,
    val items: List<*>,
    val onDismiss: Function1<*, *>,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        DialogHelper.onButtonClick(ref0, onSelect, ref1, items, onDismiss, dialog, view)
    }
}
