/*
 * Declares calls only. showLocals and showLocalSelector take separate lists, so any narrowing to
 * active locals happens before the view gets them.
 */
package issues

import app.model4.LocalModel
import app.ui.common.BaseView

/**
 * What the issues section shows for IssuesPresenter: the user's locals (all of them in the list,
 * the active ones in the selector), the lead information when there are none, the confirmation of
 * an activated tap and the locals help.
 */
interface IssuesView : BaseView {
    fun showContent()

    fun showLocals(locals: List<LocalModel>)

    fun showLocalSelector(locals: List<LocalModel>)

    fun showLeadInfo()

    fun onActivateSuccess(localName: String)

    fun openLocalsHelp()
}
