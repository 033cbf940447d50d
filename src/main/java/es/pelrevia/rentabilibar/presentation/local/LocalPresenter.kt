package es.pelrevia.rentabilibar.presentation.local

import app.ui.common.BasePresenter
import javax.inject.Inject
import app.usecases.GetCachedLocalsInteractor
import app.usecases.SaveLocalDetailInteractor
import app.usecases.SaveLocalsInteractor
import app.model4.DomainModel
import app.model4.LocalModel
import app.model6.LocalsResult

/**
 * Base presenter for local selection screens.
 *
 * When a local is selected:
 * 1. Track the selection
 * 2. Mark it as the only selected local
 * 3. Save locals to cache
 * 4. On success → save the selected local's id as detail
 * 5. saveDetail succeeds → close view
 */
open class LocalPresenter<V : LocalDialogView> @Inject constructor(
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val saveLocalsInteractor: SaveLocalsInteractor<DomainModel>,
    private val saveLocalDetailInteractor: SaveLocalDetailInteractor<DomainModel>
) : BasePresenter<V>() {

    private var locals: List<LocalModel> = emptyList()

    override fun onViewAttached() {
        view.showProgress()
        // Reads the cached locals without forcing a refresh.
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }

    override fun detachView() {
        getCachedLocalsInteractor.cancel()
    }

    private fun getLocalsSuccess(result: LocalsResult) {
        view.hideProgress()
        locals = transformLocals(result.locals)
        // A single local is selected automatically and no list is shown. A result with no locals
        // closes the screen straight away.
        when {
            result.hasSingleLocal -> selectLocal(locals.first())
            result.hasLocals -> view.showLocals(result.locals)
            else -> view.closeScreen()
        }
    }

    /**
     * Subclasses can override to pre-process the local list.
     * Default: no transformation.
     */
    protected open fun transformLocals(locals: List<LocalModel>): List<LocalModel> = locals

    /**
     * Whether the logged user has only one local.
     */
    protected fun hasSingleLocal(): Boolean = locals.size == 1

    open fun selectLocal(localModel: LocalModel) {
        markSelected(localModel)
    }

    /**
     * Tracks the selection, marks it as the only selected local and saves the list.
     */
    protected fun markSelected(localModel: LocalModel) {
        view.trackLocalSelected(localModel)
        // All flags are cleared first, so exactly one local is selected in the saved list.
        locals.forEach { it.selected = false }
        localModel.selected = true
        saveLocals(locals)
    }

    private fun saveLocals(locals: List<LocalModel>) {
        view.showProgress()
        saveLocalsInteractor.setLocals(locals)
        execute(saveLocalsInteractor, onSuccess = {
            // The selected local is looked up again in the saved list. If none is flagged, an
            // empty id is saved as the detail.
            val selectedLocal = locals.firstOrNull { it.selected == true }
            updateSelectedLocal(it, selectedLocal)
        })
    }

    private fun updateSelectedLocal(domainModel: DomainModel?, local: LocalModel?) {
        // A null local counts as not a chain, which passes true for the first two flags.
        val isChain = local?.isChain == true
        // Flags depend on whether the selected local belongs to a chain
        view.setSystemUiFlags(
            !isChain,
            !isChain,
            true,
            true
        )

        val detailId = local?.id ?: ""
        saveDetail(detailId)
    }

    private fun saveDetail(detail: String) {
        saveLocalDetailInteractor.setDetail(detail)
        // This runs only after the locals are saved, and progress stays visible until it completes
        // and the view closes.
        execute(saveLocalDetailInteractor, onSuccess = { handleSaveLocalsSuccess(it) })
    }

    private fun handleSaveLocalsSuccess(domainModel: DomainModel) {
        view.hideProgress()
        closeView()
    }

    private fun closeView() {
        view.closeScreen()
    }
}
