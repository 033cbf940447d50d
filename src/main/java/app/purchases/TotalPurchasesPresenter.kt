package app.purchases

import app.model4.DateRange
import app.api.model.TotalPurchasesSummary
import app.summary.OverallSummary
import app.ui.common.BasePresenter
import app.usecases.UseCase

class TotalPurchasesPresenter(
    private val getTotalPurchasesSummaryInteractor: UseCase<TotalPurchasesSummary>
) : BasePresenter<PurchasesSummaryView>() {
    /**
     * These fields are only assigned in loadDrink and setDateRange; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentSearchDateRange: DateRange
    private lateinit var currentDrinkCode: String
    private lateinit var currentLocalId: String
    private lateinit var currentDrinkName: String
    override fun onDestroy() {
    }

    /**
     * Stops the running request; onDestroy does nothing, so the owner has to call this itself.
     */
    fun dispose() {
        getTotalPurchasesSummaryInteractor.dispose()
    }

    fun renderDateRange() {
        view.showDateRangeLabel(currentSearchDateRange)
    }

    fun setDateRange(dateRange: DateRange) {
        currentSearchDateRange = dateRange
        view.showSearchDateRange(currentSearchDateRange)
        // A range change shows the refresh indicator, while loadDrink turns it off, so only a
        // range change on an open screen shows it.
        view.setRefreshing(true)
        loadSummary()
    }

    fun loadDrink(localId: String, drinkCode: String, drinkName: String, drinkLabel: String, searchRange: DateRange) {
        currentLocalId = localId
        currentDrinkCode = drinkCode
        currentSearchDateRange = searchRange
        currentDrinkName = drinkName
        view.setDrinkLabel(drinkLabel)
        view.showSearchDateRange(currentSearchDateRange)
        view.setRefreshing(false)
        loadSummary()
    }

    private fun refreshScreen() {
        view.showContent()
    }

    private fun onNewSummaryData(summary: TotalPurchasesSummary) {
        when {
            // An Empty summary only hides the spinner; the previous summary stays on screen and
            // nothing new is shown.
            summary == TotalPurchasesSummary.Empty -> view.hideLoading()
            summary is TotalPurchasesSummary.Data -> view.showSummary(currentDrinkName, OverallSummary.toOverallSummary(summary))
        }
        refreshScreen()
    }

    private fun loadSummary() {
        view.showLoading()
        // Disposing first drops any earlier request, so a slow old result cannot overwrite the
        // summary for the new range or drink.
        getTotalPurchasesSummaryInteractor.dispose()
        // The query uses the stored local id, date range and drink code, so these must be set by
        // loadDrink before any load; setDateRange alone on a fresh presenter throws because the
        // lateinit fields are still unset.
        getTotalPurchasesSummaryInteractor.execute(currentLocalId, currentSearchDateRange.startDate, currentSearchDateRange.endDate, currentDrinkCode)
        subscribe(
            getTotalPurchasesSummaryInteractor,
            this::onNewSummaryData,
            onComplete = {
                view.hideLoading()
                view.showStats()
                refreshScreen()
            },
            onError = { apiError ->
                view.hideLoading()
                view.showError(apiError)
                refreshScreen()
            },
            onNetworkError = {
                view.hideLoading()
                view.showNetworkError()
                refreshScreen()
            }
        )
    }
}
