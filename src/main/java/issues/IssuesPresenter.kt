/*
 * Loads the cached locals and routes the result to the view: lead info when there are none,
 * otherwise the content, the selector with the enabled locals and the full list. Tap activation
 * shows a loading state, runs the activation use case and, on success, reports the local name and
 * reloads the locals. Locals are loaded when the view attaches and on refresh.
 */
package issues

import app.ui.common.BasePresenter
import app.usecases.IssueWithLocalUseCase
import app.usecases.GetCachedLocalsInteractor
import locals.LocalsActions
import app.model4.DomainModel
import app.model6.ActivateTapResult
import app.model6.LocalsResult

// Presenter de IssuesFragment que obtiene los locales y activa nuevos taps.
class IssuesPresenter(
    private var getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val activateTapInteractor: IssueWithLocalUseCase<ActivateTapResult>
) : BasePresenter<IssuesView>(), LocalsActions {

    private fun activateTapSuccess(domainModel: DomainModel) {
        view.hideLoading()
        // The cast throws if the use case delivers any other model. When success is false, loading
        // is hidden and nothing else happens.
        domainModel as ActivateTapResult
        if (domainModel.success) {
            view.onActivateSuccess(domainModel.nameLocal)
            reloadLocals() // Recarga locales al activar el nuevo tap
        }
    }

    private fun onGetLocalsSuccess(domainModel: DomainModel) {
        domainModel as LocalsResult
        // The spinner receives only enabledLocals while the list receives every local.
        if (domainModel.locals.isEmpty()) {
            view.showLeadInfo()
        } else {
            view.showContent()
            view.showLocalSelector(domainModel.enabledLocals)
            view.showLocals(domainModel.locals)
        }
    }

    private fun reloadLocals() {
        // setEnabled(true) is called on every reload, always before execute runs the interactor.
        getCachedLocalsInteractor.setEnabled(true)
        execute(getCachedLocalsInteractor, onSuccess = this::onGetLocalsSuccess)
    }

    override fun activateTap(idLocal: String, nameLocal: String, tapCode: String) {
        // Loading is shown before the parameters are set and the use case runs; activateTapSuccess
        // hides it again.
        view.showLoading()
        activateTapInteractor.setIssueParams(idLocal, nameLocal, tapCode)
        execute(activateTapInteractor, onSuccess = this::activateTapSuccess)
    }

    override fun onRefresh() {
        reloadLocals()
    }

    // The fragment's view is attached: its locals are loaded.
    override fun onViewAttached() {
        reloadLocals()
    }

    fun showHelp() {
        // Called from the fragment's onResume.
        view.openLocalsHelp()
    }

}
