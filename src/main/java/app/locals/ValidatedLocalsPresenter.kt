package app.locals

import app.ui.common.BasePresenter
import app.model4.LocalModel
import app.model6.LocalsResult
import app.usecases.GetCachedLocalsInteractor

class ValidatedLocalsPresenter(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>
) : BasePresenter<LocalsView>(){

    override fun onViewAttached() {

    }

    /**
     * An empty result is passed on as an empty list, which the fragment shows as the placeholder.
     * Clearing the flag makes later resumes reuse the argument list.
     */
    private fun onLocalsRetrieved(locals: LocalsResult){
        val locs = if(locals.hasNoLocals) emptyList() else locals.visibleLocals
        view.showLocals(locs)
        view.hideLoading()
        ValidatedLocalsFragment.setForceReload(false)
    }

    /**
     * Only forceReload fetches through the interactor; otherwise the given list is shown as is.
     */
    fun loadLocals(forceReload: Boolean = false,
                   locals: List<LocalModel>? = null) {
        if(forceReload){
            view.showLoading()
            getCachedLocalsInteractor.setEnabled(true)
            execute(getCachedLocalsInteractor, onSuccess = ::onLocalsRetrieved)
        }
        else {
            view.showLocals(locals)
        }
    }
}
