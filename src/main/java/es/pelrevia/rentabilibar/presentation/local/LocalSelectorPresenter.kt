/*
 * Forced-selection presenter: tapping a row only records the local and enables the continue
 * button, and onConfirmSelection runs the inherited mark-and-save flow. When there is exactly one
 * local, the base load path calls selectLocal, which confirms it at once.
 */
package es.pelrevia.rentabilibar.presentation.local

import javax.inject.Inject
import app.usecases.GetCachedLocalsInteractor
import app.usecases.SaveLocalDetailInteractor
import app.usecases.SaveLocalsInteractor
import app.model4.DomainModel
import app.model4.LocalModel
import app.model6.LocalsResult

/**
 * Presenter for the full-screen local selector (forced selection).
 */
class LocalSelectorPresenter @Inject constructor(
    getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    saveLocalsInteractor: SaveLocalsInteractor<DomainModel>,
    saveDetailsInteractor: SaveLocalDetailInteractor<DomainModel>
) : LocalPresenter<LocalSelectorView>(getCachedLocalsInteractor, saveLocalsInteractor, saveDetailsInteractor) {

    /**
     * Null until a row is tapped, so the button stays disabled until then.
     */
    private var selectedLocal: LocalModel? = null

    fun onConfirmSelection() {
        markSelected(selectedLocal!!)
    }

    /**
     * For example, with three locals, tapping B stores B and enables the button, but saves nothing
     * until continue is pressed.
     */
    override fun selectLocal(localModel: LocalModel) {
        selectedLocal = localModel
        updateButtonState()
        if (hasSingleLocal()) {
            markSelected(localModel)
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        updateButtonState()
    }

    /**
     * Clears every cached selected flag in place, so no earlier choice starts preselected.
     */
    override fun transformLocals(locals: List<LocalModel>): List<LocalModel> {
        return locals.map { it.also { local -> local.selected = false } }
    }

    private fun updateButtonState() {
        if (selectedLocal != null) {
            view.enableButton()
        } else {
            view.disableButton()
        }
    }
}
