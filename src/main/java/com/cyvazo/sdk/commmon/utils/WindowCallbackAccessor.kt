/*
 * Lets callers read and replace the Window.Callback behind a root view, by either of two routes.
 * The reflective route goes through the view's enclosing instance and its mCallback field. The
 * direct route fetches the view's mWindow field and uses the Window's own callback property.
 */
package com.cyvazo.sdk.commmon.utils

import android.view.View
import android.view.Window
import com.cyvazo.sdk.common.utils.extensions.get
import com.cyvazo.sdk.common.utils.extensions.set

internal interface WindowCallbackAccessor {
    var callback: Window.Callback?

    class ReflectiveCallbackAccessor(rootView: View) : WindowCallbackAccessor {

        // Enclosing instance of the root view, which holds the callback
        private val owner = rootView.get<Any>("this\$0")!!

        override var callback: Window.Callback?
            get() {
                var result: Window.Callback? = null

                // A missing mCallback field gives null here, and the setter below silently does
                // nothing, so callers cannot tell a missing field from an unset callback.
                try {
                    result = owner.get<Window.Callback>("mCallback")
                } catch (e: NoSuchFieldException) {
                }

                return result
            }
            set(value) {
                try {
                    owner.set("mCallback", value)
                } catch (e: NoSuchFieldException) {
                }
            }
    }

    class DirectCallbackAccessor(rootView: View) : WindowCallbackAccessor {

        /**
         * Construction throws a NullPointerException if mWindow reads as null, or a
         * ClassCastException if the value is not a Window.
         */
        private val window: Window = rootView.get<Any>("mWindow")!! as Window

        override var callback: Window.Callback?
            get() = window.callback
            set(value) {
                window.callback = value
            }
    }
}
