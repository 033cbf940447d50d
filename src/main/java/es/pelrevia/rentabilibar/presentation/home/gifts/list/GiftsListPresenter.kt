/*
 * Keeps the gift list screen's state between the view and two interactors: the cached locals, the
 * category names offered for filtering, the points values and the applied filter. loadLocals must
 * complete before requestGiftDetail, which reads locals.firstLocalId from the lateinit field.
 * loadGifts passes all of this state to the view so it can open the filter screen.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts.list

import app.ui.common.BasePresenter
import app.ui.common.StringsProvider
import es.pelrevia.rentabilibar.R
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetGiftDetailInteractor2
import app.model4.GiftFiltersModel
import app.model6.GiftCategoryResult
import app.model6.GiftDetailResult
import app.model6.LocalsResult

class GiftsListPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getGiftDetailInteractor: GetGiftDetailInteractor2<GiftDetailResult>,
    private val stringProvider: StringsProvider
) :
    BasePresenter<GiftsListView>() {

    private lateinit var locals: LocalsResult
    private var categories: Array<String> = emptyArray()
    private var currentFilter: GiftFiltersModel? = null
    private var localPoints: String = "0"
    private var maxGiftPoints: String = "0"
    /**
     * Set in onViewAttached, which must run before setCategories or the filter comparison throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryGiftToIgnoreInFilter: String


    override fun onViewAttached() {
        currentFilter = null
        categoryGiftToIgnoreInFilter = stringProvider.getString(R.string.gifts_news)
    }

    fun loadLocals() {
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(data: LocalsResult) {
        locals = data
        localPoints = locals.firstLocal?.totalPoints?.toString() ?: "0"
        // The stored points default to "0" for the filter screen, while the view shows "-" when
        // the first local or its points are missing.
        view.showPoints(locals.firstLocal?.totalPoints?.toString() ?: "-")
    }

    fun applyFilter(filter: GiftFiltersModel) {
        // Kept so the next loadGifts passes it back and the filter screen can restore its order
        // and availability.
        currentFilter = filter
        view.applyFilters(filter)
    }

    fun loadGifts() {
        view.openFilters(categories, localPoints, maxGiftPoints, currentFilter)
    }

    fun requestGiftDetail(giftId: String?) {
        giftId?.let { id ->
            view.showLoading()
            getGiftDetailInteractor.setSlugAndLocalId(id, locals.firstLocalId)
            execute(getGiftDetailInteractor, ::onGiftsDetailRetrieved)
        }
    }

    private fun onGiftsDetailRetrieved(result: GiftDetailResult) {
        view.hideLoading()
        view.showGiftDetail(result.gift, locals.firstLocal)
    }

    fun setCategories(
        giftsCategories: List<GiftCategoryResult.GiftCategory>,
        selectedLocalPoints: String
    ) {
        currentFilter = null
        localPoints = selectedLocalPoints

        this.categories = giftsCategories
            .filter { it.category != categoryGiftToIgnoreInFilter }
            .map { it.category }
            .toTypedArray()

        // Taken over every category's gifts, including the category left out of the names above;
        // gifts worth 500, 200 and 800 give "800", and no gifts give "0".
        this.maxGiftPoints =
            giftsCategories.flatMap { it.gifts }
                .maxByOrNull { it.points }?.points?.toString() ?: "0"

        view.setMaxGiftPoints(maxGiftPoints.toInt())
        view.showFilterButton()
    }
}
