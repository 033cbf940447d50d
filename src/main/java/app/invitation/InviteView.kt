/*
 * Defines the calls a presenter makes to drive the member-get-member screen. The screen has two
 * blocks, each shown or hidden as a whole, plus one setter for each field inside them. The
 * invitation block takes typed InvitationStep items, while the description block takes plain
 * strings for its steps. Sharing and copying receive the text to act on, and the validation prompt
 * needs the full UserModel.
 */
package app.invitation

import app.model4.InvitationStep
import app.model4.UserModel
import app.ui.common.BaseView

/**
 * The member-get-member code screen: the invitation block (code, QR, share button, steps and
 * conditions), the campaign description block (image, steps, conditions and the button that
 * generates a code), the error placeholder, and the validation prompt for a local that is not
 * validated yet.
 */
interface InviteView : BaseView {
    fun shareInvitation(text: String?)
    fun copyCode(text: String?)

    fun showInvitation()
    fun hideInvitation()
    fun showDescription()
    fun hideDescription()

    fun showInviteCode(text: String?)
    fun showQrCode(text: String?)
    fun showInviteButton(text: String?, code: String?)
    fun showInviteStepsTitle(text: String?)
    fun showInviteSteps(steps: List<InvitationStep>?)
    fun showInviteConditionsTitle(text: String?)
    fun showInviteConditionsText(text: String?)

    fun showDescriptionImage(text: String?)
    fun showDescriptionTitle(text: String?)
    fun showDescriptionSteps(steps: List<String>?)
    fun showDescriptionConditionsTitle(text: String?)
    fun showDescriptionConditionsText(text: String?)
    fun showNewCodeButton(text: String?)
    fun hideNewCodeButton()

    fun showValidationDialog(userModel: UserModel)
    fun showErrorPlaceholder()
    fun hideErrorPlaceholder()
}
