/*
 * Sealed result of a purchase summary: either yearly data with per-month figures, or the single
 * empty object.
 */
package app.model4

sealed class PurchaseSummary {
    data class Data(
        val currentYear: Int,
        val variationYear: Int,
        val topGrowthMonth: MonthData,
        val yearPuchasesData: List<MonthData>
        ): PurchaseSummary()
    {
        /**
         * The variation fields are nullable, unlike the volume and unit counts.
         */
        data class MonthData(
            val month: Int,
            val currentVolume: Int,
            val currentUnits: Int,
            val previousVolume: Int,
            val previousUnits: Int,
            val variationUnits: Int?,
            val variationVolume: Int?
        )
    }

    object EmptyPurchaseSummary: PurchaseSummary()

}
