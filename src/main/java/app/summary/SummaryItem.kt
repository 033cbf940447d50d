/*
 * Models the rows of a summary list: ranked top references and an expand/collapse control. Each
 * subclass passes a fixed RowType to the base, so the type value alone tells the row kinds apart.
 */
package app.summary

import app.model4.SalesResult
import java.util.Locale

sealed class SummaryItem(val type: RowType) {
    data class TopReference(
        val position: Int,
        val name: String,
        val imageUrl: String?,
        val category: String,
        val units: Int,
        val unitMeasurement: String,
        val capacity: String,
        val prevPeriodGrowthPercentage: Int?,
        val prevYearGrowthPercentage: Int?,
        var shouldShowSeparator: Boolean = true,
    ): SummaryItem(RowType.TOP_REFERENCE) {
        companion object {
            /**
             * The caller supplies position, which the source does not hold. subFormat is
             * upper-cased with the default locale, and a null capacity becomes an empty string.
             */
            fun fromSource(src: SalesResult.Data.TopReference, position: Int): TopReference = TopReference(
                position = position,
                name = src.brand,
                imageUrl = src.photo,
                category = src.subFormat.uppercase(Locale.getDefault()),
                units = src.units,
                unitMeasurement = src.unitMeasurement,
                capacity = src.capacity ?: "",
                prevPeriodGrowthPercentage = src.periodVariation.unitsPercentaje,
                prevYearGrowthPercentage = src.annualVariation.unitsPercentaje,
            )
        }
    }

    data class ExpandCollapse(
        val collapsed: Boolean
    ): SummaryItem(RowType.EXPAND_COLLAPSE)

    enum class RowType {
        TOP_REFERENCE,
        EXPAND_COLLAPSE
    }
}
