/*
 * Loads and shows one local's monthly purchase summary for one drink, comparing the current year
 * with the previous one. getSalesInformation must be called first to set the lateinit filters and
 * the view's labels, then it loads. setSelectedMonth and setDrinkType change one filter and
 * reload. Each load cancels the pending request, configures the interactor and hands it to
 * execute, which calls onSummaryLoaded or an error handler that hides progress.
 */
package app.purchases

import app.usecases.DrinkSummaryUseCase
import app.model4.PurchaseSummary
import app.summary.MonthlySummary
import app.ui.common.BasePresenter

class MonthlySummaryPresenter(
    getMonthlyPurchasesSummaryInteractor: DrinkSummaryUseCase<PurchaseSummary>
) : BasePresenter<MonthlySummaryView>() {

    private val interactor = getMonthlyPurchasesSummaryInteractor

    private lateinit var currentLocalId: String
    private lateinit var currentDrinkCode: String
    private var drinkType: Int? = null
    private var shouldValidateDrinkType: Boolean = false
    /**
     * This stays -1 until getSalesInformation or setSelectedMonth sets it, and it is sent to the
     * interactor as limit.
     */
    private var month: Int = -1


    override fun onDetach() = Unit

    fun setDrinkType(id: Int?) {
        drinkType = id
        loadSummary()
    }

    /**
     * A reload from here before getSalesInformation fails, because currentLocalId is still
     * uninitialised.
     */
    fun setSelectedMonth(monthPosition: Int) {
        this.month = monthPosition
        loadSummary()
    }

    fun cancelRequest() = interactor.cancel()

    fun getSalesInformation(
        localId: String,
        drinkCode: String,
        drinkName: String,
        drinkLabel: String,
        selectedMonth: Int,
        currentYear: Int,
        prevYear: Int,
        drinkType: Int? = null,
        shouldValidateDrinkType: Boolean
    ) {
        this.shouldValidateDrinkType = shouldValidateDrinkType
        this.currentLocalId = localId
        this.currentDrinkCode = drinkCode
        this.month = selectedMonth
        this.drinkType = drinkType

        //Set info to display
        view.showDrinkName(drinkLabel, drinkName)
        view.setYearRange(selectedMonth, prevYear, currentYear)
        if (shouldValidateDrinkType) view.setCanFilterByFormat(true)
        else view.setCanFilterByFormat(false)

        loadSummary() // Load the summary
    }

    private fun loadSummary() {
        view.showLoading()

        // Cancelling first means a request started for an earlier month or drink type is dropped
        // before new parameters are set.
        interactor.cancel()
        interactor.configure(
            localId = currentLocalId,
            limit = month,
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

    private fun onSummaryLoaded(summary: PurchaseSummary) {
        // EmptyPurchaseSummary is matched by equality and only restores content. Non-Data variants
        // do nothing before the indicators are hidden.
        if (summary == PurchaseSummary.EmptyPurchaseSummary) showContent()
        else when (summary) {
            is PurchaseSummary.Data -> {
                // Inside apply, topGrowthMonth and the purchase lists come from the MonthlySummary
                // built from summary.
                MonthlySummary.fromSource(summary).apply {
                    view.showTopGrowthMonth(topGrowthMonth)
                    // The years are read from the received summary rather than the values given to
                    // setYearRange, so the rendered data carries the years it was computed
                    // for.
                    view.showYearlyPurchases(
                        summary.currentYear,
                        summary.variationYear,
                        currentYearPurchases,
                        previousYearPurchases
                    )
                }
            }
            else -> Unit
        }

        view.hideRefreshing()
        hideLoading()
    }
}
