/*
 * Uses blankToNull so callers test a single null case instead of both blank and null.
 */
package app.ui.common

import app.view.ext.blankToNull

/** Contact texts as shown: a blank or missing one counts as absent (null). */
object TextFormatter {
    fun format(text: String?): String? = text?.blankToNull()
}
