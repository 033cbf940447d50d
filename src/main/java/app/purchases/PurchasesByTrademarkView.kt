/*
 * Contract that the purchases-by-trademark presenter drives. It pushes the drink, the date range,
 * the trademark shares and the top references. It also asks the view to open the range picker and
 * to update the filter button.
 */
package app.purchases

import app.model4.DateRange
import app.summary.PurchaseByTrademark
import app.summary.SummaryItem
import app.ui.common.BaseView

/**
 * The purchases-by-trademark tab as its presenter sees it: the drink, the searched date range and
 * its filter, the share of each trademark and the top references.
 */
interface PurchasesByTrademarkView : BaseView {

    fun setDrink(drinkLabel: String, drinkName: String)

    fun setCanFilterByFormat(canFilter: Boolean)

    /** The searched range's text. */
    fun showDateRange(dateRange: DateRange)

    /** Opens the date range picker on the given range. */
    fun openDateFilter(defaultDates: DateRange)

    /**
     * Receives whether the searched dates were changed, for the filter button to reflect.
     */
    fun updateFilterButton(dateChanged: Boolean)

    fun showPurchasesByTrademark(purchasesByTrademark: List<PurchaseByTrademark>)

    fun showTopReferences(topReferences: List<SummaryItem.TopReference>)

    /**
     * Counterpart of showTopReferences, for when no references are shown.
     */
    fun hideTopReferences()

    /** No purchases in the range: the chart and data give way to the no-data layout. */
    fun showPurchasesData()

    fun sendAnalyticsEvent()

    /** The tab's content state; the chart and lists are revealed by hideLoading. */
    fun hideEmptyState() = Unit

    /**
     * Like hideEmptyState, these have empty default bodies and need overriding only where the view
     * uses them.
     */
    fun showContentState() = Unit

    fun showRefreshing() = Unit

    fun hideRefreshing() = Unit
}
