/*
 * Models the three kinds of purchase summary row, each subclass fixing its SummaryType so a caller
 * can pick a layout from the type field. Periods arrive as already formatted strings, and nullable
 * numbers mean the value was absent in the source data.
 */
package app.home

sealed class Summary(val type: SummaryType) {

    enum class SummaryType {
        SALES,
        TOP_REFERENCE,
        REFERENCES
    }

    /**
     * Liters consumed in the period plus the percentage change against the previous year.
     */
    data class SalesSummary(val startDate: String,
                            val endDate: String,
                            val consumedLiters: Int?,
                            val previousYearDifferencePercentage: Int?):
        Summary(type = SummaryType.SALES)

    /**
     * The best-selling reference: brand, category and photo, with its units and their yearly
     * percentage change.
     */
    data class TopReferenceSummary(val startDate: String,
                                   val endDate: String,
                                   val name: String,
                                   val category: String,
                                   val photoUrl: String,
                                   val consumedUnits: Int?,
                                   val previousYearDifferencePercentage: Int?):
        Summary(type = SummaryType.TOP_REFERENCE)

    /**
     * Here the yearly change is stored as a plain difference, not a percentage.
     */
    data class ReferencesSummary(val startDate: String,
                                 val endDate: String,
                                 val purchasedReferences: Int?,
                                 val previousYearDifference: Int?):
        Summary(type = SummaryType.REFERENCES)
}
