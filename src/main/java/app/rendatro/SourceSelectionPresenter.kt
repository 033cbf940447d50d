/*
 * Keeps the locals and the selected ids and drives SourceSelectionView from them. load, called by
 * the fragment after attachView, and every toggle end in updateSelection, which recomputes the ids
 * from the isSelected flags, republishes the list, then sets isEnabled flags, the continue button,
 * the warning and the loading state.
 */
package app.rendatro

import app.model4.UserData
import app.ui.common.BasePresenter
import model.SourceLocal

class SourceSelectionPresenter : BasePresenter<SourceSelectionView>() {

    private lateinit var userData: UserData

    private var locals: List<SourceLocal> = emptyList()
    private val selectedIds = mutableSetOf<String>()

    override fun onViewAttached() { }

    fun onContinueClicked() {
        view.notifySourceSelectionChanged(selectedIds.toList())
    }

    fun onLocalToggled(id: String, checked: Boolean) {
        // The !! throws if the id is not in the current list; a local that is not validated keeps
        // its selection unchanged and opens the validation dialog instead.
        val selected = locals.firstOrNull { it.id == id }!!
        if (!selected.isValidated) view.showValidationDialog(userData)
        else selected.isSelected = checked
        updateSelection()
    }

    private fun updateSelection() {
        selectedIds.clear()
        selectedIds.addAll(locals.filter(SourceLocal::isSelected).map(SourceLocal::id))
        view.showLocals(locals)
        // At least one local must stay unselected
        if (selectedIds.size == locals.size - 1) clearFirstSelection()
        else autoSelectEligible()
        updateContinueButton()
        updateWarning()
    }

    /**
     * Example: with three locals and two selected, 2 == 3 - 1, so the one unselected local is
     * disabled; with a single local and none selected, 0 == 0 also disables it.
     */
    private fun clearFirstSelection() {
        locals.firstOrNull { !it.isSelected }?.isEnabled = false
    }

    private fun autoSelectEligible() {
        // Re-enables every local that has points, undoing any earlier disable from
        // clearFirstSelection.
        locals.forEach { it.isEnabled = (it.availablePoints > 0) }
    }

    private fun updateContinueButton() = if (selectedIds.isEmpty()) view.disableContinue()
    else view.enableContinue()

    private fun updateWarning() {
        if (selectedIds.size > 1) view.showWarning()
        else view.hideWarning()
        view.showContent()
        view.hideLoading()
    }

    fun load(locals: List<SourceLocal>, userModel: UserData) {
        view.showLoading()
        this.locals = locals
        this.userData = userModel
        updateSelection()
    }
}
