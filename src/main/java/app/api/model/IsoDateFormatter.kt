/*
 * Parses and formats yyyy-MM-dd dates through one shared SimpleDateFormat, locking on it because
 * that class is not thread-safe.
 */
package app.api.model

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object IsoDateFormatter {

    @SuppressLint("ConstantLocale")
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Throws ParseException for text that does not start with that pattern.
     */
    fun parseDate(src: String): Date = synchronized(dateFormatter) { dateFormatter.parse(src)!! }

    fun formatDate(src: Date): String = synchronized(dateFormatter) { dateFormatter.format(src) }
}
