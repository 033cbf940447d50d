package app.purchases

import app.usecases.DrinkSummaryUseCase
import app.api.model.MonthlyPurchasesSummary
import app.summary.MonthlySummary
import app.ui.common.BasePresenter

class MonthlySummaryPresenter(
    getMonthlyPurchasesSummaryInteractor: DrinkSummaryUseCase<MonthlyPurchasesSummary>
) : BasePresenter<MonthlySummaryView>() {

    private val interactor = getMonthlyPurchasesSummaryInteractor

    private lateinit var currentLocalId: String
    private lateinit var currentDrinkCode: String
    private var drinkType: Int? = null
    private var shouldValidateDrinkType: Boolean = false
    /**
     * -1 marks that no month has been set yet; getSalesInformation or setSelectedMonth replaces it
     * before a load can run.
     */
    private var month: Int = -1


    override fun onDetach() = Unit

    fun setDrinkType(id: Int?) {
        drinkType = id
        loadSummary()
    }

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
        view.setDrinkInfo(drinkLabel, drinkName)
        view.setYearsAndMonth(prevYear, currentYear, selectedMonth)
        if (shouldValidateDrinkType) view.setSelectionEnabled(true)
        else view.setSelectionEnabled(false)

        loadSummary() // Load the summary
    }

    private fun loadSummary() {
        view.showLoading()

        // Cancelling first stops an older month or drink type reply from being rendered over the
        // current selection.
        interactor.cancel()
        interactor.load(
            localId = currentLocalId,
            month = month,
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

    private fun onSummaryLoaded(summary: MonthlyPurchasesSummary) {
        // The EMPTY instance comes through onSuccess and only restores the content state, so no
        // empty-state view is shown for it.
        if (summary == MonthlyPurchasesSummary.EmptyPurchaseSummary.EMPTY) showContent()
        else when (summary) {
            is MonthlyPurchasesSummary.PurchaseSummaryData -> {
                MonthlySummary.fromSource(summary).apply {
                    view.setTopGrowthMonth(topGrowthMonth)
                    // The years are read from the received summary rather than the values given to
                    // setYearsAndMonth, so the rendered data carries the years it was computed
                    // for.
                    view.renderPurchases(
                        summary.currentYear,
                        summary.previousYear,
                        currentYearSummary,
                        previousYearSummary
                    )
                }
            }
        }

        view.hideRefreshing()
        hideLoading()
    }
}
