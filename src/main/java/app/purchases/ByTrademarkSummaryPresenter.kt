package app.purchases

import app.usecases.GetSummaryUseCase
import app.api.model.ByTrademarkPurchasesSummary
import app.model4.DateRange
import app.summary.PurchaseByTrademark
import app.summary.SummaryItem
import app.ui.common.BasePresenter

class ByTrademarkSummaryPresenter(
    getByReferencePurchasesSummaryInteractor: GetSummaryUseCase<ByTrademarkPurchasesSummary>
) : BasePresenter<ByTrademarkSummaryView>() {

    private val interactor = getByReferencePurchasesSummaryInteractor

    /**
     * These lateinit fields are set only by getSalesInformation; calling setDateRange,
     * setDrinkType or showDateRange first throws UninitializedPropertyAccessException.
     */
    private lateinit var currentLocalId: String
    private lateinit var currentDrinkCode: String
    private lateinit var currentSearchDateRange: DateRange
    private var drinkType: Int? = null
    private var shouldValidateDrinkType: Boolean = false

    override fun onDetach() = Unit

    fun showDateRange() = view.showDateRange(currentSearchDateRange)

    fun setDateRange(dateRange: DateRange) {
        currentSearchDateRange = dateRange
        view.setDateRangeText(dateRange)
        view.setRefreshing(true)
        loadSummary()
    }

    fun setDrinkType(id: Int?) {
        drinkType = id
        loadSummary()
    }

    fun cancelRequest() = interactor.cancel()

    fun getSalesInformation(
        localId: String,
        drinkCode: String,
        drinkName: String,
        drinkLabel: String,
        searchRange: DateRange,
        drinkType: Int? = null,
        shouldValidateDrinkType: Boolean
    ) {
        this.shouldValidateDrinkType = shouldValidateDrinkType
        this.currentLocalId = localId
        this.currentDrinkCode = drinkCode
        this.currentSearchDateRange = searchRange
        this.drinkType = drinkType

        //Set info to display
        view.setDrinkInfo(drinkLabel, drinkName)
        view.setDateRangeText(this.currentSearchDateRange)
        if (shouldValidateDrinkType) view.setSelectionEnabled(true)
        else view.setSelectionEnabled(false)
        view.setRefreshing(false)

        loadSummary() // Load the summary
    }

    private fun loadSummary() {
        view.showLoading()

        // Cancelling first drops any request still in flight, so a reply for an older date range
        // or drink type cannot overwrite the newer one.
        interactor.cancel()
        interactor.load(
            localId = currentLocalId,
            from = currentSearchDateRange.startDate,
            to = currentSearchDateRange.endDate,
            drinkCode = currentDrinkCode,
            drinkType = if (shouldValidateDrinkType) drinkType else null)

        execute(
            request = interactor,
            onSuccess = ::onSummaryLoaded,
            onCancel = {
                showContent()
                view.showRefreshing()
                hideLoading()
            },
            onError = {
                showContent()
                view.showError(it)
                hideLoading()
            },
            onEmpty = {
                showContent()
                view.showEmptyState()
                hideLoading()
            }
        )
    }

    private fun showContent() {
        view.hideEmptyState()
        view.showContentState()
    }

    private fun hideLoading() = view.hideProgress()

    private fun onSummaryLoaded(summary: ByTrademarkPurchasesSummary) {
        // The Empty object still comes through onSuccess; it only restores the content state, so
        // no empty-state view appears here.
        if (summary == ByTrademarkPurchasesSummary.Empty) showContent()
        else when (summary) {
            is ByTrademarkPurchasesSummary.Data -> {
                view.renderTopReferences(summary.topReferences
                    .mapIndexed { index, item -> SummaryItem.TopReference.fromSource(item, index + 1) }
                    .sortedWith(RowOrderComparator()))
                view.renderPurchasesByTrademark(
                    summary.byTrademarkSummaries
                        .map { PurchaseByTrademark.fromSource(it) }
                )
            }
        }

        // Refreshing and progress are cleared after every successful load, whether or not the
        // summary had data.
        view.hideRefreshing()
        hideLoading()
    }

    private class RowOrderComparator : Comparator<SummaryItem.TopReference> {

        override fun compare(left: SummaryItem.TopReference, right: SummaryItem.TopReference) =
            compareValues(left.position, right.position)
    }
}
