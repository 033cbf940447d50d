/*
 * Converts between Date values, API strings (yyyy-MM-dd, date-time, month-only or year-only) and
 * display strings (dd/MM/yyyy, Spanish month-and-year text), and derives month ends, year starts
 * and past months. Every formatter is created per call, and Calendar reads use the default time
 * zone. Strict parsers log and throw on bad text, while display converters return the input
 * unchanged. Month-name text goes through LocaleProvider's Spanish locale, so the text
 * formatMonthYear writes is the form parseMonthYear reads.
 */
package app.common

import android.text.format.DateFormat
import android.util.Log
import app.view.ext.isSameDay
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.toIsoDateString(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

fun Date.formatDateSlash(): String =
    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)

fun Date.formatApiDate(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return dateFormat.format(this)
}

/**
 * Maps a 1-based month number to its Spanish name; 0, 13 or any other value gives an empty string
 * rather than failing.
 */
fun monthName(idx: Int): String = when(idx) {
    1 -> "Enero"
    2 -> "Febrero"
    3 -> "Marzo"
    4 -> "Abril"
    5 -> "Mayo"
    6 -> "Junio"
    7 -> "Julio"
    8 -> "Agosto"
    9 -> "Septiembre"
    10 -> "Octubre"
    11 -> "Noviembre"
    12 -> "Diciembre"
    else -> ""
}

fun Date.monthOf(): Int {
    val cal = Calendar.getInstance()
    cal.time = this

    // Calendar.MONTH counts from 0, so adding 1 matches monthName's numbering: a March date reads
    // 2 and returns 3.
    return cal.get(Calendar.MONTH) + 1
}

fun Date.yearOf(): Int {
    val cal = Calendar.getInstance()
    cal.time = this

    return cal.get(Calendar.YEAR)
}

fun Date.formatDisplayDate(): String {
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return dateFormat.format(this)
}

fun Date.formatMonthYear(): String {
    val dateFormat = SimpleDateFormat("MMMM yyyy", LocaleProvider.getSpanishLocale())
    // Periods are stripped from the formatted text, as in formatShortMonthYear.
    return dateFormat.format(this).replace(".", "")
}

fun Date.formatShortMonthYear(): String {
    val dateFormat = SimpleDateFormat("MMM yyyy", LocaleProvider.getSpanishLocale())
    return dateFormat.format(this)
        .replace(".", "")
}

fun String.fromApiDate(): Date {
    val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // Empty text is replaced by today's date string and parsed again, giving midnight today; a
    // null parse result logs the text, then throws.
    return if(isEmpty()) today().fromApiDate() else
        fmt.parse(this) ?: throw IllegalArgumentException("Invalid date $this")
            .also {
                Log.e("String.fromApiDate", "Invalid date $this")
            }
}

fun String.parseDateTime(): Date {
    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    // The non-null assertion turns a null parse result into a NullPointerException; text must
    // match "yyyy-MM-dd HH:mm:ss".
    return fmt.parse(this)!!
}

fun String.parseMonthYear(): Date {
    val fmt = SimpleDateFormat("MMMM yyyy", LocaleProvider.getSpanishLocale())

    return fmt.parse(this) ?: throw IllegalArgumentException("Invalid date $this")
        .also {
            Log.e("String.fromApiDate", "Invalid date $this")
        }
}

/**
 * Parsing gives midnight on the 1st of that month; lastDayOfMonth then moves to its final day, so
 * February in a leap year ends on the 29th.
 */
fun String.parseMonthYearToLastDay(): Date {
    val fmt = SimpleDateFormat("MMMM yyyy", LocaleProvider.getSpanishLocale())

    return lastDayOfMonth(
        fmt.parse(this)?.time ?: throw IllegalArgumentException("Invalid date $this")
            .also {
                Log.e("String.fromApiDate", "Invalid date $this")
            }
    )
}

fun firstDayOfYear(): String {
    val calendar = Calendar.getInstance()

    // The current time of day is kept, but only the date is formatted, giving January 1 of the
    // current year.
    calendar.set(Calendar.DAY_OF_YEAR, 1)

    val startOfYear = calendar.time

    return SimpleDateFormat("yyyy-MM-dd").format(startOfYear)
}

/**
 * Both bounds are exclusive: a date equal to startDate or endDate gives false.
 */
fun Date.isBetween(startDate: Date?, endDate: Date?): Boolean =
    after(startDate) && before(endDate)

/**
 * Both dates go into default-time-zone Calendars and are compared by the Calendar isSameDay
 * extension, so the result follows the device time zone.
 */
fun Date.isSameDay(dst: Date): Boolean {
    val curCalendar = Calendar.getInstance().apply {
        time = this@isSameDay
    }

    val dstCalendar = Calendar.getInstance().apply {
        time = dst
    }

    return curCalendar.isSameDay(dstCalendar)
}

fun lastDayOfMonth(time: Long): Date {
    val cal = Calendar.getInstance()
    cal.timeInMillis = time
    // getActualMaximum gives the month's real length, 28 to 31; the input's time of day is kept.
    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))

    return cal.time
}

fun today(): String {
    val today = Calendar.getInstance()
    val year = today[Calendar.YEAR]
    val month = today[Calendar.MONTH] + 1
    val day = today[Calendar.DATE]
    // Month and day are zero-padded by hand to match yyyy-MM-dd: month 3 becomes "03", day 7
    // becomes "07", day 12 stays "12".
    val monthString = if (month < 10) "0$month" else month.toString()

    return "$year-$monthString-${if (day < 10) "0$day" else day.toString()}"
}

fun Date.formatSpanishDate(): String {
    return try {
        // The day is unpadded and the month name follows the device default locale; any exception
        // is printed and gives an empty string.
        val formatoDeseado = SimpleDateFormat("d 'de' MMMM 'de' yyyy", Locale.getDefault())
        formatoDeseado.format(this)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun monthsAgo(months: Int): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val calendar = Calendar.getInstance()
    // Calendar.add clamps the day when the target month is shorter: one month back from the 31st
    // lands on the 30th of a 30-day month.
    calendar.add(Calendar.MONTH, -months)

    return sdf.format(calendar.time)
}

fun String.normalizeDate(): String {
    val dateInputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    return try {
        // The lenient default parser rolls over out-of-range parts, so a 30th of February becomes
        // the 2nd of March in a non-leap year; unreadable text comes back unchanged.
        dateInputFormat.parse(this).toIsoDateString()
    } catch (e: ParseException) {
        this // keep original date
    }
}

fun String.apiDateToDisplay(): String {
    val apiDateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val localDateFmt = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    return try {
        // Turns yyyy-MM-dd into dd/MM/yyyy; text that fails to parse is returned as it came.
        localDateFmt.format(apiDateFmt.parse(this) ?: Date())
    } catch (e: ParseException) {
        this // keep original date
    }
}

fun String.isoDateTimeToDisplay(): String {
    val isoDateTimeFmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val localDateFmt = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    return try {
        // Reads the date-time form with a literal T and drops the time part.
        localDateFmt.format(isoDateTimeFmt.parse(this) ?: Date())
    } catch (e: ParseException) {
        this // keep original date
    }
}

fun String.dateTimeToDisplay(): String {
    val isoDateTimeFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    return try {
        // LocalDate.parse reads the full pattern but keeps only the date; fields are unpadded, so
        // day 5 of month 3 shows as "5/3/" plus the year.
        val localDate = LocalDate.parse(this, isoDateTimeFmt)

        "${localDate.dayOfMonth}/${localDate.monthValue}/${localDate.year}"
    } catch (e: DateTimeParseException) {
        this // keep original date
    }
}

fun Date.formatLongSpanishDate(): String =
    SimpleDateFormat("dd 'de' MMMM 'de' yyyy", Locale.getDefault()).format(this)

fun formatTimestamp(timestamp: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp
    // Gives 14 digits without separators, year first, so strings sort in time order.
    return DateFormat.format("yyyyMMddHHmmss", calendar).toString()
}

/**
 * Parses a yyyy-MM-dd date; text that does not start with such a date gives null.
 */
fun parseDateOrNull(date: String): Date? =
    try {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
    } catch (e: ParseException) {
        null
    }

/**
 * The start of the points period of the given date (the first day of its year) as yyyy-MM-dd, or
 * null for no date: with no date range chosen, the points filter counts from it, as the points
 * screen's default range does.
 */
fun toEpoch(date: Date?): String? = date?.let {
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().apply { time = it; set(Calendar.DAY_OF_YEAR, 1) }.time)
}

/**
 * API months come as yyyy-MM (a full yyyy-MM-dd date is read up to its month); the result is the
 * first day of that month.
 */
fun monthToDate(month: String): Date =
    SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(month)
        ?: throw IllegalArgumentException("Invalid month $month")

/**
 * Reads an API date: yyyy-MM-dd, or a bare yyyy-MM or yyyy, which gives the first day of that
 * month or year.
 */
fun String.parseApiDate(): Date {
    // Longer patterns go first because parse reads only a prefix: "yyyy" would accept a full date
    // and drop its month and day.
    for (pattern in listOf("yyyy-MM-dd", "yyyy-MM", "yyyy")) {
        try {
            return SimpleDateFormat(pattern, Locale.getDefault()).parse(this) ?: continue
        } catch (e: ParseException) {
            // Try the next, shorter pattern.
        }
    }
    // Reached only when none of the three patterns reads the text.
    throw IllegalArgumentException("Invalid date $this")
}
