package app.locals

import app.ui.common.BasePresenter
import app.model4.LocalModel
import app.model6.LocalsResult
import app.usecases.GetCachedLocalsInteractor

class ValidatedLocalsPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>
) : BasePresenter<LocalsView>(){

    /** The locals of the last forced reload, shown in place of the argument list from then on. */
    private var reloadedLocals: List<LocalModel>? = null

    override fun onViewAttached() {

    }

    /**
     * An empty result is passed on as an empty list, which the fragment shows as the placeholder.
     * Clearing the flag makes later resumes show these locals again without a reload.
     */
    private fun onLocalsRetrieved(locals: LocalsResult){
        val locs = if(locals.hasNoLocals) emptyList() else locals.visibleLocals
        reloadedLocals = locs
        view.showLocals(locs)
        view.hideLoading()
        ValidatedLocalsFragment.setForceReload(false)
    }

    /**
     * Only forceReload fetches through the interactor; otherwise the last reloaded locals, or else
     * the given list, are shown as they are.
     */
    fun loadLocals(forceReload: Boolean = false,
                   locals: List<LocalModel>? = null) {
        if(forceReload){
            view.showLoading()
            getCachedLocalsInteractor.setEnabled(true)
            execute(getCachedLocalsInteractor, onSuccess = ::onLocalsRetrieved)
        }
        else {
            view.showLocals(reloadedLocals ?: locals)
        }
    }
}
