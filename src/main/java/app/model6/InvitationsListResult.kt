/*
 * Wraps a user invitations response for the domain layer.
 */
package app.model6

import app.model4.DomainModel
import app.model4.InvitationsItemModel
import app.model4.UserInvitationsModel

data class InvitationsListResult(
    val responseList: UserInvitationsModel
) : DomainModel() {
    /**
     * A null invitations list reads as empty, never null.
     */
    val invitations: List<InvitationsItemModel> get() = responseList.invitations.orEmpty()
}
