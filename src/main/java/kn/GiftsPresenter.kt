/*
 * Loads data in two steps: cached locals first, then the gifts for the first local, whose result
 * is formatted into strings for GiftsView. Loading is shown at the start and hidden when the gifts
 * arrive or fail. A failed gift load sets a pending flag, so the next refreshIfPending call, made
 * on resume, retries from the locals step.
 */
package kn

import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetGiftUseCase
import app.model6.GiftCategoryResult
import app.model6.LocalsResult

class GiftsPresenter constructor(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getGiftsInteractor: GetGiftUseCase<GiftCategoryResult>,
) : BasePresenter<GiftsView>() {

    /**
     * Set before the gifts request starts, so onGiftsRetrieved can read it.
     */
    private lateinit var locals: LocalsResult
    /**
     * Only onViewAttached resets it; a later successful retry leaves it set.
     */
    private var pendingRefresh = false

    enum class Page { GIFTS, MY_GIFTS }
    private var currentPage: Page = Page.GIFTS

    override fun onViewAttached() {
        pendingRefresh = false
        loadLocals()
    }

    fun setPage(page: Page) {
        currentPage = page
    }

    fun refresh() {
        loadLocals()
    }

    fun refreshIfPending() {
        if (pendingRefresh) loadLocals()
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        locals = result
        getGiftsInteractor.setLocalId(result.firstLocalId)
        execute(
            getGiftsInteractor, ::onGiftsRetrieved,
            noConnection = { markPending(); connectionError() },
            onApiError = { markPending(); onApiError(it) },
            genericError = { markPending(); genericError() }
        )
    }

    private fun onGiftsRetrieved(result: GiftCategoryResult) {
        view.hideLoading()
        // Falls back to "0" when there is no first local or it has no total.
        val selectedLocalPoints = locals.firstLocal?.totalPoints?.toString() ?: "0"
        val message = result.message
        val availableGiftsCategories = result.availableGiftsCategories
        val redeemedGifts = result.redeemedGifts
        val expPoints = result.expiredPoints.points.toString()
        val expDate = result.expiredPoints.date
        // A missing expiry date is sent as an empty string.
        view.showGifts(availableGiftsCategories, redeemedGifts, selectedLocalPoints, expPoints, expDate ?: "", message)
    }

    // Tras un error se vuelve a cargar al reanudar la vista
    private fun markPending() { view.hideLoading(); pendingRefresh = true }

    private fun loadLocals() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }
}
