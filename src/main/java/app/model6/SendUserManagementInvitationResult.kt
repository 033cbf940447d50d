/*
 * Result that wraps the response from sending an invitation, which may be null.
 */
package app.model6

import app.model4.DomainModel
import app.model4.SendedInvitationsModel

data class SendUserManagementInvitationResult(
        val response: SendedInvitationsModel?,
) : DomainModel()
