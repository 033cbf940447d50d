/*
 * Resolves string resource ids through the Context it was given.
 */
package app.ui.common

import android.content.Context

class StringsProvider(private val context: Context) {
    fun getString(resId: Int): String = context.getString(resId)

}
