/*
 * Wraps a newly created invitation model as a domain result.
 */
package app.model6

import app.model4.DomainModel
import app.model4.NewInvitationModel

data class NewInvitationResult(
    val code: NewInvitationModel
) : DomainModel()
