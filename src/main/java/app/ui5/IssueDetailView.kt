/*
 * Extends BaseView with a single call, so a BaseActivity or BaseFragment subclass only has to add
 * showSuccessModal.
 */
package app.ui5

import app.ui.common.BaseView

/**
 * What an issue detail screen shows for CreateIssuePresenter besides the loading states: the
 * confirmation that the issue was created.
 */
interface IssueDetailView : BaseView {
    fun showSuccessModal()
}
