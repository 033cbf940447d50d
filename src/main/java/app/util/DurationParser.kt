/*
 * Tries three formats in a fixed order and stops at the first that parses: a plain number, then a
 * clock time, then an ISO duration.
 */
package app.util

import java.time.Duration
import java.time.format.DateTimeParseException

/**
 * Reads a media length as whole seconds: a plain number of seconds, a clock time (mm:ss or
 * h:mm:ss) or an ISO-8601 duration (PT2M5S). Anything else counts as 0.
 */
object DurationParser {
    fun parse(raw: String): Long {
        val text = raw.trim()
        // Fractions are cut off, so "90.7" gives 90.
        text.toDoubleOrNull()?.let { return it.toLong() }
        if (text.contains(':')) {
            // This return leaves parse with 0 as soon as any part is not a number, so "1:xx" gives
            // 0.
            val parts = text.split(':').map { it.trim().toLongOrNull() ?: return 0 }
            // "1:02:05" gives ((1*60)+2)*60+5 = 3725 seconds.
            return parts.fold(0L) { total, part -> total * 60 + part }
        }
        return try {
            // "PT2M5S" gives 125.
            Duration.parse(text).seconds
        } catch (e: DateTimeParseException) {
            0
        }
    }
}
