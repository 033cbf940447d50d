/*
 * Loads and shows one local's purchase summary for one drink over a date range, with results split
 * into top references and purchases by trademark. getSalesInformation must run first: it fills the
 * lateinit filters, sets up the view and starts the first load. After that, setDateRange and
 * setDrinkType each change one filter and reload. Every load cancels the interactor's pending
 * request, passes in the current filters and runs it through execute. The result goes to
 * onSummaryLoaded or to one of three error handlers, and each path ends by hiding progress.
 */
package app.purchases

import app.usecases.GetSummaryUseCase
import app.model4.SalesResult
import app.model4.DateRange
import app.summary.PurchaseByTrademark
import app.summary.SummaryItem
import app.ui.common.BasePresenter

class ByTrademarkSummaryPresenter(
    getByReferencePurchasesSummaryInteractor: GetSummaryUseCase<SalesResult>
) : BasePresenter<PurchasesByTrademarkView>() {

    private val interactor = getByReferencePurchasesSummaryInteractor

    /**
     * These stay uninitialised until getSalesInformation runs, so calling showDateRange,
     * setDateRange or setDrinkType before it throws UninitializedPropertyAccessException.
     */
    private lateinit var currentLocalId: String
    private lateinit var currentDrinkCode: String
    private lateinit var currentSearchDateRange: DateRange
    private var drinkType: Int? = null
    /**
     * When false, drinkType is kept but never sent, so the format filter has no effect on the
     * request.
     */
    private var shouldValidateDrinkType: Boolean = false

    override fun onDetach() = Unit

    fun showDateRange() = view.openDateFilter(currentSearchDateRange)

    fun setDateRange(dateRange: DateRange) {
        currentSearchDateRange = dateRange
        view.showDateRange(dateRange)
        // The filter button is marked true only after a user-chosen range; the initial setup in
        // getSalesInformation passes false.
        view.updateFilterButton(true)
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
        view.setDrink(drinkLabel, drinkName)
        view.showDateRange(this.currentSearchDateRange)
        if (shouldValidateDrinkType) view.setCanFilterByFormat(true)
        else view.setCanFilterByFormat(false)
        view.updateFilterButton(false)

        loadSummary() // Load the summary
    }

    private fun loadSummary() {
        view.showLoading()

        // The previous request is cancelled before its parameters are replaced, so only the newest
        // filters are loading.
        interactor.cancel()
        interactor.setSummaryParams(
            localId = currentLocalId,
            initDate = currentSearchDateRange.startDate,
            endDate = currentSearchDateRange.endDate,
            drinkCode = currentDrinkCode,
            quantity = if (shouldValidateDrinkType) drinkType else null)

        execute(
            interactor,
            onSuccess = ::onSummaryLoaded,
            noConnection = {
                showContent()
                view.showRefreshing()
                hideLoading()
            },
            onApiError = {
                showContent()
                view.showApiError(it)
                hideLoading()
            },
            genericError = {
                showContent()
                view.showPurchasesData()
                hideLoading()
            }
        )
    }

    private fun showContent() {
        view.hideEmptyState()
        view.showContentState()
    }

    private fun hideLoading() = view.hideProgress()

    private fun onSummaryLoaded(summary: SalesResult) {
        // Empty only brings back the content state. Data fills both lists. Any other variant
        // changes nothing, but refreshing and progress are still hidden below.
        if (summary == SalesResult.Empty) showContent()
        else when (summary) {
            is SalesResult.Data -> {
                // Each item gets index + 1 as its rank (first item 1) and the list is then sorted
                // ascending by position.
                view.showTopReferences(summary.topReferences
                    .mapIndexed { index, item -> SummaryItem.TopReference.fromSource(item, index + 1) }
                    .sortedWith(RowOrderComparator()))
                view.showPurchasesByTrademark(
                    summary.purchasesByTrademark
                        .map { PurchaseByTrademark.fromSource(it) }
                )
            }
            else -> Unit
        }

        // This clears the refreshing indicator that the noConnection handler turns on.
        view.hideRefreshing()
        hideLoading()
    }

    private class RowOrderComparator : Comparator<SummaryItem.TopReference> {

        override fun compare(left: SummaryItem.TopReference, right: SummaryItem.TopReference) =
            compareValues(left.position, right.position)
    }
}
