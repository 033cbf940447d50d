/*
 * Contract of the source selection presenter: it supplies the locals, switches the continue button
 * and the warning, and hands back the chosen ids or the validation dialog.
 */
package app.rendatro

import app.model4.UserData
import app.ui.common.BaseView
import model.SourceLocal

/**
 * The first step of a points transfer, choosing the source locals, as its presenter sees it.
 */
interface SourceSelectionView : BaseView {

    fun showLocals(locals: List<SourceLocal>)

    fun showContent()

    /**
     * The presenter, not the view, decides when continue is usable.
     */
    fun disableContinue()

    fun enableContinue()

    fun showWarning()

    fun hideWarning()

    /** The selection is done: the ids of the chosen source locals go on to the next step. */
    fun notifySourceSelectionChanged(sourceLocalsIds: List<String>)

    /** An unvalidated local was tapped: the user is offered to validate it through the chat. */
    fun showValidationDialog(userModel: UserData)
}
