package es.pelrevia.rentabilibar.presentation.locals

import app.model6.LocalsResult
import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import javax.inject.Inject

/**
 * The user's locals split the way the screen shows them: validated locals, locals still waiting for
 * validation, and the tax ids (NIFs) that were inactivated.
 */
class LocalsPresenter @Inject constructor(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>
) : BasePresenter<LocalsView>() {

    /** The two lists the screen switches between. */
    enum class Section { VALIDATED, UNVALIDATED }

    var section: Section = Section.VALIDATED
        private set

    override fun onViewAttached() {
        loadLocals(forceReload = false)
    }

    /**
     * forceReload asks the backend again (after a tax id was added or removed); otherwise the
     * cached locals are shown.
     */
    fun loadLocals(forceReload: Boolean) {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(forceReload)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        view.hideLoading()
        if (result.hasNoLocals && result.nifs.isEmpty()) {
            view.showEmpty()
        } else {
            view.showLocals(result.visibleLocals, result.locals.filter { it.valid != true }, result.nifs)
            view.showFilterOptions(section)
        }
    }

    fun selectSection(newSection: Section) {
        section = newSection
        view.showFilterOptions(newSection)
    }

    override fun onDestroy() {
        getCachedLocalsInteractor.cancel()
    }
}
