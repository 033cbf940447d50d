/*
 * Declares calls only. Every placeholder has its own show and hide call, so nothing here keeps two
 * placeholders from being shown at once; the list and the hint have separate calls too.
 */
package invitations

import app.model4.InvitationsItemModel
import app.model4.UserModel
import app.ui.common.BaseView

/**
 * The invitations list of member-get-member: the sent invitations, the hint to share the code, and
 * the placeholders for no code yet, no invitation yet and a failed load.
 */
interface InvitationsView : BaseView {
    fun showListData()
    fun hideListData()
    fun showInvitations(invitations: List<InvitationsItemModel>)

    fun showNoCodesPlaceholder()
    fun hideNoCodesPlaceholder()
    /**
     * Its texts and link code all arrive as nullable values.
     */
    fun showNoInvitationsPlaceholder(
        title: String?,
        description: String?,
        subtitle: String?,
        buttonText: String?,
        linkCd: String?
    )
    fun hideNoInvitationsPlaceholder()
    fun showErrorPlaceholder()
    fun hideErrorPlaceholder()

    fun showHintTitle(title: String?)
    fun showHintText(text: String?)
    /**
     * The button text and link code come apart from the hint title and text.
     */
    fun showHint(buttonText: String?, linkCd: String?)

    fun shareInvitationCode(link: String)
    fun showValidationDialog(user: UserModel)
}
