/*
 * Contract that the overall purchases presenter drives: the drink title, the date range and its
 * filter, and then either the computed OverallSummary or the empty state. showContent and
 * showStats have empty default bodies.
 */
package app.purchases

import app.model4.DateRange
import app.summary.OverallSummary
import app.ui.common.BaseView

/**
 * The overall purchases tab as its presenter sees it: the drink's title, the searched date range
 * and its filter, and the summary computed for them.
 */
interface PurchasesSummaryView : BaseView {

    fun showDrinkTitle(drinkName: String)

    /** The searched range changed: its text and the filter badge follow it. */
    fun onDateRangeSelected(dateRange: DateRange)

    /**
     * Shows or hides the filter control as the presenter decides.
     */
    fun updateFilterVisibility(visible: Boolean)

    /** Opens the month range picker on the given range. */
    fun showDateFilter(defaultDates: DateRange)

    fun showSummary(drinkName: String, overallSummary: OverallSummary)

    fun showEmptyState()

    /** The screen's content after a load; the summary itself is revealed by showSummary. */
    fun showContent() = Unit

    /** A load finished; the summary itself is revealed by showSummary. */
    fun showStats() = Unit
}
