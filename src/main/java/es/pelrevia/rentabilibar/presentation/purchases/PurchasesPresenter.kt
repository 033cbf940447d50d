/*
 * Keeps the state needed to show one purchase summary and draws it once a local id, the summary
 * settings and a drink code are all known. setSummarySection stores the section, opens the filter
 * dialog and fetches settings; onSummarySettingsRetrieved seeds the date ranges, drink code and
 * month index. refreshLocals fetches locals, and onLocalsRetrieved stores the first local id and
 * may draw the summary. The setters for format, month and date range only store values, which take
 * effect at the next updateSummary call from setDrinkCode, setSection or onLocalsRetrieved.
 */
package es.pelrevia.rentabilibar.presentation.purchases

import app.ui.common.BasePresenter
import es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesActivity.SummaryType
import app.usecases.GetCachedLocalsInteractor
import app.usecases.SummariesUseCase
import app.usecases.GetProfileInfoInteractor
import java.util.Date
import app.model4.DateRange
import app.model4.SearchFilters
import app.model4.ProfileModel
import app.model6.LocalsResult

class PurchasesPresenter(private val getMyPurchasesSummarySettingsInteractor: SummariesUseCase<SearchFilters>,
														private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
														private val getProfileInfoInteractor: GetProfileInfoInteractor<ProfileModel>) :
		BasePresenter<MyPurchasesView>() {

	/**
	 * Stays null until the first settings response arrives, and updateSummary does nothing while
	 * it is null.
	 */
	private var summarySettings: SearchFilters? = null
	private lateinit var currentSummariesSearchDateRange: DateRange
	/**
	 * Starts as today-to-today, so setSection has a range to reset to before settings with a
	 * business arrive.
	 */
	private var defaultDateRange: DateRange = DateRange(Date(), Date())


	/**
	 * Holds the first local id from the last locals result, and may be null or blank.
	 */
	private var localsCode: String? = null
	private var drinkCode: String? = null

	private lateinit var currentSummarySection: SummaryType
	private var drinkFormat: SearchFilters.UnitType = SearchFilters.UnitType.ALL
	/**
	 * Is -1 until settings with a business set it to their maxSelections.
	 */
	private var monthIndex: Int = -1


	/**
	 * Picks the view call from currentSummarySection. OVERALL gets the current and allowed date
	 * ranges, BYTRADEMARK adds the format, palette and format list, and MONTHLY gets the month and
	 * selection indexes. Any other section draws nothing.
	 */
	private fun updateSummary() {
		val localCode = localsCode
		// A null, empty or whitespace-only local id stops here, before settings are checked.
		if (localCode.isNullOrBlank()) return

		val settings = summarySettings
		val drink = drinkCode
		if (settings == null || drink == null) return

		// Worked out once per call and used only by the BYTRADEMARK and MONTHLY branches.
		val includePurchaseByFormat = settings.canFilterByFormat(drink)
		when (currentSummarySection) {
			SummaryType.OVERALL -> view.showPurchaseTotals(localCode,
				drink,
				settings.getName(drink),
				settings.getLabel(drink),
				currentSummariesSearchDateRange,
				settings.dateRange)
			SummaryType.BYTRADEMARK -> view.showPurchaseDetails(localCode,
				drink,

				settings.getName(drink),
				settings.getLabel(drink),
				drinkFormat,
				settings.getColorPalette(drink),

				currentSummariesSearchDateRange,
				settings.dateRange,
				includePurchaseByFormat,
				settings.formats
			)
			SummaryType.MONTHLY -> view.showPurchaseList(localCode,
				drink,
				settings.getName(drink),
				settings.getLabel(drink),
				drinkFormat,

				monthIndex,
				settings.selectedIndex,
				settings.maxSelections,

				includePurchaseByFormat,
				settings.formats)
			else -> {
			}
		}
	}



	override fun onCleared() {

	}


	private fun getProfileInfoSuccess(model: ProfileModel) {
		view.hideProgress()
		view.showPurchaseHistory(model.userModel.userData)
	}

	private fun onLocalsRetrieved(result: LocalsResult) {
		// Stored even when null, so later updateSummary calls return early until a result with an
		// id arrives.
		this.localsCode = result.firstLocalId

		view.showError(result)
		view.showRetry()
		view.hideRetry()
		view.showRefreshing()
		// The branches are tried in order. A chain shows the empty state even if it is also
		// invalid, and an invalid local with showBot hides loading without drawing the summary.
		when {
			result.hasNoLocals -> view.showLoading()
			result.firstLocal?.isChain == true -> {
				view.showEmptyState()
			}
			result.firstLocal?.valid == false -> {
				if (result.firstLocal?.showBot == true) view.hideLoading()
				else updateSummary()
			}
			else -> updateSummary()
		}
		view.hideProgress()
	}

	private fun onSummarySettingsRetrieved(settings: SearchFilters) {
		this.summarySettings = settings
		if (settings.business.isEmpty()) view.showSummary()
		else {
			// Both ranges get separate DateRange objects built from the same default months, so
			// setSection can restore the default after setDateRange changes the current range.
			currentSummariesSearchDateRange = DateRange(settings.defaultInitMonth, settings.defaultEndMonth)
			defaultDateRange = DateRange(settings.defaultInitMonth, settings.defaultEndMonth)
			drinkCode = settings.firstBusinessCode
			monthIndex = settings.maxSelections
			// The drink list is shown at position 0, but the summary is not drawn here. It waits
			// for locals or a drink selection.
			view.showFilteredPurchases(settings.sortedDrinksNamesByDrinkCode, 0)
		}
		view.hideProgress()
	}

	fun loadProfileInfo() {
		view.showProgress()
		// The progress indicator is hidden only in the success callback.
		execute(getProfileInfoInteractor, ::getProfileInfoSuccess)
	}

	fun refreshLocals(onlyNetwork: Boolean) {
		view.showProgress()
		view.showRetry()
		view.hideRetry()
		view.showRefreshing()
		// The flag is set on the shared interactor before execute, so this run uses the caller's
		// value.
		getCachedLocalsInteractor.setEnabled(onlyNetwork)
		execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
	}

	fun setSummarySection(summarySection: MyPurchasesActivity.SummaryType) {
		currentSummarySection = summarySection
		view.showFilterDialog(currentSummarySection)
		execute(getMyPurchasesSummarySettingsInteractor, ::onSummarySettingsRetrieved)
	}

	fun setDrinkFormat(drinkFormat: SearchFilters.UnitType) {
		this.drinkFormat = drinkFormat
	}

	fun setDrinkCode(drinkCode: String) {
		this.drinkCode = drinkCode
		updateSummary()
	}

	fun setMonthIndex(position: Int) {
		monthIndex = position
	}

	fun setDateRange(dateRange: DateRange) {
		this.currentSummariesSearchDateRange = dateRange
	}

	fun setSection(section: MyPurchasesActivity.SummaryType) {
		this.currentSummarySection = section
		// Switching sections drops any custom range set through setDateRange.
		currentSummariesSearchDateRange = defaultDateRange
		updateSummary()
	}

}
