/*
 * Turns a PurchaseSummary.Data into data for a monthly chart. fromSource copies the top-growth
 * month. It then splits each yearPuchasesData entry into two MonthData rows: one with its current
 * volume and one with its previous volume. Both rows keep the entry's variation.
 */
package app.summary

import app.model4.PurchaseSummary

data class MonthlySummary(
    val topGrowthMonth: MonthData,
    val currentYearPurchases: List<MonthData>,
    val previousYearPurchases: List<MonthData>
) {
    companion object {
        fun fromSource(src: PurchaseSummary.Data): MonthlySummary {
            with(src) {
                val topGrowthMonth = MonthData(
                    monthNumber = topGrowthMonth.month,
                    liters = topGrowthMonth.currentVolume,
                    growthPercentage = topGrowthMonth.variationVolume
                )
                val currentYearPurchases = mutableListOf<MonthData>()
                val previousYearPurchases = mutableListOf<MonthData>()
                // Each list gets one row per source entry, in source order, so index i in both
                // lists is the same month, and an empty source gives two empty lists. For example,
                // month 3 with current 120, previous 100 and variation 20 gives (3, 120, 20) and
                // (3, 100, 20).
                yearPuchasesData.forEach {
                    val currentYearData = MonthData(
                        monthNumber = it.month,
                        liters = it.currentVolume,
                        growthPercentage = it.variationVolume
                    )
                    currentYearPurchases.add(currentYearData)
                    val previousYearData = MonthData(
                        monthNumber = it.month,
                        liters = it.previousVolume,
                        growthPercentage = it.variationVolume
                    )
                    previousYearPurchases.add(previousYearData)
                }
                return MonthlySummary(
                    topGrowthMonth = topGrowthMonth,
                    currentYearPurchases = currentYearPurchases,
                    previousYearPurchases = previousYearPurchases
                )
            }
        }
    }

    /**
     * growthPercentage is nullable and is copied as-is from the source's variation value.
     */
    data class MonthData(
        val monthNumber: Int,
        val liters: Int,
        val growthPercentage: Int?
    )
}
