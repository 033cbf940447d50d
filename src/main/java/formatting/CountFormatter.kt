/*
 * Formats whole numbers with Spanish grouping, using a new NumberFormat on each call, and builds
 * signed percentages on top of it.
 */
package formatting

import java.text.NumberFormat
import java.util.Locale

private val SPANISH = Locale("es", "ES")

/** Whole count with the Spanish thousands separator: 12345 becomes "12.345". */
fun format(value: Int): String = NumberFormat.getIntegerInstance(SPANISH).format(value.toLong())

object CountFormatter {

    /** A chart value (litres) with thousands separators. */
    fun formatNumber(value: Int): String = format(value)

    /** A year-on-year variation in percent, signed when it grows: "+12%", "-3%", "0%"; "-" when unknown. */
    fun formatVariation(variation: Int?): String = when {
        variation == null -> "-"
        // Only positive values get a plus sign. Negative ones already carry the minus from format,
        // so -3 gives "-3%".
        variation > 0 -> "+" + format(variation) + "%"
        else -> format(variation) + "%"
    }
}
