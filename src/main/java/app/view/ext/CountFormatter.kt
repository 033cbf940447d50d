/*
 * Every formatter here ends in toCount, which builds a new Spanish-locale NumberFormat on each
 * call. The many names therefore produce the same text and differ only in how they treat null and
 * signs. A dp-to-pixel conversion sits alongside in CountFormatter.
 */
package app.view.ext

import android.util.DisplayMetrics
import android.util.TypedValue
import app.common.LocaleProvider
import java.text.NumberFormat
import kotlin.math.roundToInt

/*
 * Counts (points, litres, units) as the Spanish screens show them: dot for thousands, comma for
 * decimals, at most two decimals.
 */

private fun countFormat(): NumberFormat =
    NumberFormat.getNumberInstance(LocaleProvider.getSpanishLocale()).apply {
        // Extra decimals are rounded, not cut, so 1.236 shows as "1,24". The number instance
        // groups by default, which gives the thousands dots.
        maximumFractionDigits = 2
    }

/** 12345 gives "12.345" */
fun Number.toCount(): String = countFormat().format(this)

/** 1234.5 gives "1.234,5" */
fun Number.formatCount(): String = toCount()

/** Points as shown on cards: "12.345" */
fun Number.toFormattedPoints(): String = toCount()

fun Number.toFormattedString(): String = toCount()

/** The same formats called as CountFormatter.format(value). */
object CountFormatter {
    /** A missing value counts as 0 */
    fun format(value: Number?): String = (value ?: 0).toCount()

    fun formatCount(value: Number): String = value.toCount()

    fun formatNumber(value: Number?): String = (value ?: 0).toCount()

    /** A missing value shows as "-" */
    fun formatOptionalCount(value: Number?): String = value?.toCount() ?: "-"

    /** A signed percentage: "+12%", "-3%", "0%"; a missing one shows as "-" */
    fun formatVariation(value: Number?): String {
        if (value == null) return "-"
        // Only a strictly positive value gets "+". A negative value keeps the formatter's own
        // minus and zero stays bare, so 0.0 gives "0%".
        val sign = if (value.toDouble() > 0) "+" else ""
        return "$sign${value.toCount()}%"
    }

    // Rounds the scaled float to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives
    // 26.
    fun dpToPx(dp: Int, metrics: DisplayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).roundToInt()
}

/** A price in points, as the strikethrough price shows it: "1.234" */
internal fun formatPrice(price: Int): String = price.toCount()

/** A count with its sign ("+" only when showPlus): "+1.234", "-12", "0"; a missing one is "-" */
internal fun formatSigned(amount: Int?, showPlus: Boolean): String =
    amount?.let { (if (showPlus && it > 0) "+" else "") + it.toCount() } ?: "-"

/** A signed percentage: "+12%", "-3%"; a missing one is "-" */
internal fun formatSignedWithSymbol(amount: Int?, showPlus: Boolean): String =
    amount?.let { formatSigned(it, showPlus) + "%" } ?: "-"

/** A count as the lists show it: "1.234" */
fun Number.format(): String = toCount()
