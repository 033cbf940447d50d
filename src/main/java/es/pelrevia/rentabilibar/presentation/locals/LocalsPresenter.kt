/*
 * Loads the locals through the cached-locals interactor and splits the result for LocalsView. It
 * also remembers which section the screen shows, so that section is applied again after every
 * load.
 */
package es.pelrevia.rentabilibar.presentation.locals

import app.model6.LocalsResult
import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import javax.inject.Inject

/**
 * The user's locals split the way the screen shows them: validated locals, locals still waiting for
 * validation, and the tax ids (NIFs) that were inactivated; beside them, the invitations received.
 */
class LocalsPresenter @Inject constructor(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>
) : BasePresenter<LocalsView>() {

    /** The lists the screen switches between: its locals and the invitations received to join one. */
    enum class Section { VALIDATED, UNVALIDATED, INVITATIONS }

    /**
     * Starts at VALIDATED and changes only through selectSection.
     */
    var section: Section = Section.VALIDATED
        private set

    /**
     * The screen opens on the backend's locals: the cached ones carry no opening hours, which the
     * detail shows and edits.
     */
    override fun onViewAttached() {
        loadLocals(forceReload = true)
    }

    /**
     * forceReload asks the backend again (on opening, after a tax id was added or removed or a
     * local saved); otherwise the cached locals are shown.
     */
    fun loadLocals(forceReload: Boolean) {
        view.showLoading()
        // The flag is set on the interactor before it runs, so this run follows it.
        getCachedLocalsInteractor.setEnabled(forceReload)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        view.hideLoading()
        // Empty only when there are no locals and also no inactivated tax ids. For example, no
        // locals but one inactivated tax id still shows the tabs.
        if (result.hasNoLocals && result.nifs.isEmpty()) {
            view.showEmpty()
        } else {
            // The pending list holds every local whose valid is false or null.
            view.showLocals(result.visibleLocals, result.locals.filter { it.valid != true }, result.nifs)
            // Reapplies the stored section after the lists are set, e.g. INVITATIONS when it was
            // chosen before the load.
            view.showFilterOptions(section)
        }
    }

    fun selectSection(newSection: Section) {
        section = newSection
        view.showFilterOptions(newSection)
    }

    override fun onDestroy() {
        // Cancels the interactor when the presenter is destroyed.
        getCachedLocalsInteractor.cancel()
    }
}
