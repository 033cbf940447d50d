/*
 * Compares calendars by their date fields, with static wrappers for callers that prefer that
 * style. Each calendar reads its fields in its own time zone, so the same instant seen in two
 * zones can count as two different days.
 */
package app.view.ext

import app.common.monthName
import java.util.Calendar

/** True when both calendars fall on the same day of the same year */
fun Calendar.isSameDay(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

/** True when both calendars fall in the same month of the same year */
fun Calendar.isSameMonth(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.MONTH) == other.get(Calendar.MONTH)

/** The same helpers called as CalendarUtils.isSameMonth(first, second). */
object CalendarUtils {
    // Both arguments go through the extension, so the two forms always agree.
    fun isSameDay(first: Calendar, second: Calendar): Boolean = first.isSameDay(second)

    fun isSameMonth(first: Calendar, second: Calendar): Boolean = first.isSameMonth(second)
}

/** The Spanish name of a 1-based month number: 3 gives "Marzo"; outside 1..12 it is empty. */
fun Int.getMonthNameForSpanishLocale(): String = monthName(this)
