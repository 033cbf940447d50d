/*
 * Contract that the monthly purchases presenter drives; each show method receives data already
 * computed, so the view only renders it.
 */
package app.purchases

import app.summary.MonthlySummary
import app.ui.common.BaseView

/**
 * The monthly purchases tab as its presenter sees it: the drink, the selectable years, the month
 * with the highest growth and the purchases of the chosen year against the year before.
 */
interface MonthlySummaryView : BaseView {

    fun showDrinkName(drinkLabel: String, drinkName: String)

    /** The chosen year and the range of years that can be chosen. */
    fun setYearRange(currentYear: Int, minYear: Int, maxYear: Int)

    /** Whether the purchases can be filtered by format for this drink. */
    fun setCanFilterByFormat(canFilter: Boolean)

    fun showTopGrowthMonth(topGrowthMonth: MonthlySummary.MonthData)

    /**
     * Both years come as lists of MonthlySummary.MonthData, the first for currentYear and the
     * second for previousYear.
     */
    fun showYearlyPurchases(
        currentYear: Int,
        previousYear: Int,
        currentYearPurchases: List<MonthlySummary.MonthData>,
        previousYearPurchases: List<MonthlySummary.MonthData>,
    )

    fun showNoData()

    fun showEmptyState()

    /** The tab's content state; the chart and cards are revealed by the show methods above. */
    fun hideEmptyState() = Unit

    /**
     * These state methods have empty default bodies, so an implementation overrides only the ones
     * it uses.
     */
    fun showContentState() = Unit

    fun showRefreshing() = Unit

    fun hideRefreshing() = Unit
}
