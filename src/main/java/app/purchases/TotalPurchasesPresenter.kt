/*
 * Drives a purchases summary view for one drink. loadDrink or setDateRange stores the filter and
 * calls loadSummary. loadSummary sends the local id, the range bounds and the drink code to the
 * use case and runs it. Success, API error and no-connection results each go back to the view.
 * loadDrink must run before setDateRange, because loadSummary reads the lateinit id and code
 * fields that only loadDrink sets.
 */
package app.purchases

import app.model4.DateRange
import app.model4.ReportState
import app.summary.OverallSummary
import app.ui.common.BasePresenter
import app.usecases.UseCase

class TotalPurchasesPresenter(
    private val getTotalPurchasesSummaryInteractor: UseCase<ReportState>
) : BasePresenter<PurchasesSummaryView>() {
    private lateinit var currentSearchDateRange: DateRange
    private lateinit var currentDrinkCode: String
    private lateinit var currentLocalId: String
    private lateinit var currentDrinkName: String
    override fun onDestroy() {
    }

    fun dispose() {
        getTotalPurchasesSummaryInteractor.cancel()
    }

    fun renderDateRange() {
        view.showDateFilter(currentSearchDateRange)
    }

    /**
     * Unlike loadDrink, this passes true to updateFilterVisibility, so the date filter is visible
     * after a manual range change.
     */
    fun setDateRange(dateRange: DateRange) {
        currentSearchDateRange = dateRange
        view.onDateRangeSelected(currentSearchDateRange)
        view.updateFilterVisibility(true)
        loadSummary()
    }

    fun loadDrink(localId: String, drinkCode: String, drinkName: String, drinkLabel: String, searchRange: DateRange) {
        currentLocalId = localId
        currentDrinkCode = drinkCode
        currentSearchDateRange = searchRange
        currentDrinkName = drinkName
        view.showDrinkTitle(drinkLabel)
        view.onDateRangeSelected(currentSearchDateRange)
        view.updateFilterVisibility(false)
        loadSummary()
    }

    private fun refreshScreen() {
        view.showContent()
    }

    /**
     * Empty only hides loading, and Data shows the summary under the stored drink name. Any other
     * state shows nothing, but showContent still runs in every case.
     */
    private fun onNewSummaryData(summary: ReportState) {
        when {
            summary == ReportState.Empty -> view.hideLoading()
            summary is ReportState.Data -> view.showSummary(currentDrinkName, OverallSummary.fromSource(summary))
        }
        refreshScreen()
    }

    private fun loadSummary() {
        view.showLoading()
        // Cancels the earlier run before its parameters are replaced and it is executed again for
        // the new filter.
        getTotalPurchasesSummaryInteractor.cancel()
        getTotalPurchasesSummaryInteractor.setSummaryRangeParams(currentLocalId, currentSearchDateRange.startDate, currentSearchDateRange.endDate, currentDrinkCode)
        execute(
            getTotalPurchasesSummaryInteractor,
            onSuccess = {
                onNewSummaryData(it)
                view.hideLoading()
                view.showStats()
                refreshScreen()
            },
            onApiError = { apiError ->
                view.hideLoading()
                view.showApiError(apiError)
                refreshScreen()
            },
            noConnection = {
                view.hideLoading()
                view.showConnectionError()
                refreshScreen()
            }
        )
    }
}
