/*
 * Loads the cached locals and configures the view from the first local: show progress, run the
 * interactor, then choose tabs or placeholder and hide progress. The view must be attached, since
 * every step calls it.
 */
package es.pelrevia.rentabilibar.presentation.userManagement

import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import javax.inject.Inject
import app.model6.LocalsResult

class UserManagementPresenter @Inject constructor(private val localsInteractor: GetCachedLocalsInteractor<LocalsResult>) : BasePresenter<UserManagementView>() {

    private var localsId: String? = null

    override fun onViewAttached() {
        view.hideLoading4()
        localsInteractor.setEnabled(false)
        execute(localsInteractor, ::onLocalsRetrieved)
    }

    private fun onLocalsRetrieved(locals: LocalsResult) {
        localsId = locals.firstLocalId
        view.showUsers(locals)
        val localModel = locals.firstLocal
        // A null first local makes both checks false, so it falls to the placeholder branch; only
        // userRole 1 with showBot false builds the tabs.
        val isManager = localModel?.userRole == 1
        val isBotHidden = localModel?.showBot == false

        if (isManager && isBotHidden) {
            view.hideLoading()
            view.showLoading()
            view.onAddUser()
        } else {
            view.onBack()
            view.onRefresh()
        }

        view.showLoading6()
    }

    fun refreshLocals(refresh: Boolean = false) {
        view.hideLoading4()
        localsInteractor.setEnabled(refresh)
        execute(localsInteractor, ::onLocalsRetrieved)
    }
}
