/*
 * Walks layers of window callbacks that wrap one another, from the outermost inward, collecting
 * each layer. A layer is found through a WindowCallbackWrapper's callback or through a
 * reflectively found field.
 */
package com.cyvazo.sdk.commmon.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.Window
import com.cyvazo.sdk.common.utils.extensions.get
import com.cyvazo.sdk.common.utils.extensions.plusAssign
import com.cyvazo.sdk.common.utils.window.WindowCallbackWrapper
import java.lang.reflect.Field

/**
 * Checks this class and then each superclass, stopping before Object, and returns the first
 * declared field whose type is exactly Window.Callback; a field typed as a subtype does not match.
 */
internal fun Window.Callback.findCallbackField(): Field? {
    var windowCallbackClass: Class<*>? = javaClass
    while (windowCallbackClass != null && windowCallbackClass != Any::class.java) {
        for (field in windowCallbackClass.declaredFields) {
            if (field.type == Window.Callback::class.java) {
                return field
            }
        }
        windowCallbackClass = windowCallbackClass.superclass
    }
    return null
}

/**
 * Appends to the caller's list and returns that same list.
 */
internal fun Window.Callback.collectCallbackChain(result: ArrayList<Window.Callback>): List<Window.Callback> {
    var callback: Window.Callback? = this
    while (callback != null) {
        result += callback
        // An Activity or AlertDialog is taken as the innermost layer; the walk also ends when no
        // callback field exists or its value is null.
        if (callback is Activity || callback is AlertDialog) {
            break
        } else if (callback is WindowCallbackWrapper) {
            callback = callback.callback
        } else {
            val field = callback.findCallbackField() ?: break
            callback = callback.get<Window.Callback>(field)
        }
    }
    return result
}
