/*
 * Presenter that, once the view is attached, loads the cached locals and then requests points from
 * January 1 of the current year up to today, so the points request always starts inside the locals
 * callback. The locals and selected id stored by the first callback are read by the second, which
 * keeps only points of non-chain locals, picks the page to select and renders the list.
 * showLocalSummary turns one PointModel into totals, a date range and texts, either from its dated
 * entries or from its transfer totals.
 */
package es.pelrevia.rentabilibar.presentation.points

import app.common.parseApiDate
import app.common.yearOf
import app.common.formatDateSlash
import app.model4.LocalModel
import app.model4.PointModel
import app.model4.PointsListModel
import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.LocalsByDateUseCase
import app.model6.LocalsResult
import app.model6.PointsResult
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Presenter for the points screen.
 *
 * Loads locals and points, derives totals/summaries and state by delegating to the view.
 */
class PointsPresenter(
    private val getPointsInteractor: LocalsByDateUseCase,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>
) : BasePresenter<PointsView>() {

    /**
     * Stays null until the cached locals arrive; while null, no point survives the non-chain
     * filter.
     */
    private var locals: List<LocalModel>? = null
    /**
     * Taken from the result's first local, not chosen by the user.
     */
    private var selectedLocalId: String? = null

    override fun onViewAttached() {
        loadLocals()
    }

    /**
     * Loads the cached locals.
     */
    fun loadLocals() {
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }

    /**
     * Stores the locals and the selected local, then requests the points of the current year.
     */
    private fun getLocalsSuccess(result: LocalsResult) {
        selectedLocalId = result.firstLocal?.id

        locals = result.locals

        view.showLoading()
        val currentTime = System.currentTimeMillis()
        // Uses the device's default locale and time zone; format accepts the millis as an Object,
        // giving text such as "2024-03-05".
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val currentDate: String = inputFormat.format(currentTime)

        val todayYear = (currentDate.parseApiDate()).yearOf()

        // For that example the requested range is "2024-01-01" to "2024-03-05".
        getPointsInteractor.setDateRange("$todayYear-01-01", currentDate)
        execute(getPointsInteractor, ::getPointsSuccess)
    }

    /**
     * Renders the obtained points of the non-chain locals.
     */
    private fun getPointsSuccess(result: PointsResult) {
        if (!result.isEmpty) {
            val points = result.points
            // isChain == false also drops locals whose flag is null.
            val filteredLocals = locals?.filter { it.isChain == false }

            // A point is kept only when its id matches one of the filtered locals' ids; the id
            // list is rebuilt for each point.
            val filteredPoints = points.filter { point ->
                filteredLocals?.map { it.id }?.contains(point.id) ?: false
            }

            // A selected local that is a chain, or has no points, leaves the first one selected
            val index = filteredPoints.indexOfFirst { it.id == selectedLocalId }.coerceAtLeast(0)
            view.showPointsPage(filteredPoints, index)

            // With exactly one point its item and summary are shown directly; otherwise the
            // selected index is flagged instead.
            if (filteredPoints.size == 1) {
                view.onRefresh()
                view.hideProgress()
                view.showPointsItem(filteredPoints[0])
                showLocalSummary(filteredPoints[0])
            } else {
                // getOrNull covers an empty filtered list, where index 0 has no entry and the
                // summary is rendered from a null item.
                filteredPoints.getOrNull(index)?.isSelected = true
                showLocalSummary(filteredPoints.getOrNull(index))
                view.showProgress()
                view.showEmptyState()
            }
            // Receives the unfiltered points, chain locals included.
            view.showPointsList(points)
            if (filteredPoints.size > 1) {
                view.showNoResults()
                view.showFilters()
            } else {
                view.hideKeyboard3()
                view.showLoadMore()
            }
        } else {
            view.navigateToDetail()
        }
        view.hideLoading()
    }

    /**
     * Shows the given points movements, or the empty state when there are none.
     */
    private fun showPointsDetail(list: List<PointsListModel>?, localId: String?) {
        if (list.isNullOrEmpty()) {
            view.stopRefreshing()
            view.hideEmptyState()
        } else {
            view.startRefreshing()
            view.clearFilters()
            view.showCategories(list, localId)
        }
    }

    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        // Calendar months start at 0, hence the +1, and parts are not zero-padded, so March 5,
        // 2024 gives "2024-3-5".
        return calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(
            Calendar.MONTH
        ) + 1) + "-" + calendar.get(
            Calendar.DAY_OF_MONTH
        )
    }

    /**
     * Renders the summary data of a [PointModel].
     */
    fun showLocalSummary(
        item: PointModel?,
        pointsTransfer: Boolean = false
    ) {
        val currentDate = (getCurrentDate().parseApiDate()).yearOf().toString()
        // todayDate is parsed from the year text alone, not from the full current date.
        val todayDate = currentDate.parseApiDate()

        var expiredPoints: Int? = null

        var availablePoints: Int?

        if (pointsTransfer.not()) {
            val filteredList = item?.pointsList?.filter {
                it.date?.let { it.parseApiDate()?.after(todayDate) } == true
            }?.toList()

            // Signs are read from the text form, so a null amount ("null") counts here as 0; for
            // amounts 50, -20 and null, available is 50 and expired is -20.
            availablePoints = filteredList?.filter {
                !it.points.toString().contains("-")
            }?.sumOf { it.points ?: 0 }

            expiredPoints = filteredList?.filter {
                it.points.toString().contains("-")
            }?.sumOf { it.points ?: 0 }

            showPointsDetail(filteredList, item?.id)

            view.showTitle(availablePoints.toString())
        } else {
            showPointsDetail(item?.pointsList, item?.id)

            // Transfer mode takes the model's own totals instead of summing entries, with 0 when
            // the item or value is null.
            availablePoints = item?.obtainedPoints ?: 0
            expiredPoints = item?.redeemedPoints ?: 0

            view.showTitle(availablePoints.toString())
        }

        view.showError(expiredPoints.toString())

        // In transfer mode the bounds come from the item's range and are null when that range is
        // missing.
        val oldestDate = if (pointsTransfer) item?.range?.init
            ?.let { it.parseApiDate() }
            ?.let { it.formatDateSlash() } else todayDate.formatDateSlash()
        val currentDateFormatted = if (pointsTransfer) item?.range?.end
            ?.let { it.parseApiDate() }
            ?.let { it.formatDateSlash() } else (getCurrentDate().parseApiDate()).formatDateSlash()

        view.showRange(oldestDate, currentDateFormatted)

        view.showMessage(item?.infoText)
        view.showDate(item?.name)
    }

    /**
     * Selects the entry of [points] with the same id as [item] and shows its summary.
     */
    fun selectLocal(points: List<PointModel>?, item: PointModel?) {
        val index = points?.indexOfFirst { it.id == item?.id }

        // Nothing happens when the list is null or empty or no entry shares the item's id, which
        // gives index -1.
        if (points?.isNotEmpty() == true && index != null && index != -1) {
            points[index].isSelected = true
            showLocalSummary(points[index])
            view.showPointsPage(points, index)
        }
    }
}
