/*
 * Carries an optional invitation detail together with a success flag.
 */
package app.model6

import app.model4.DomainModel
import app.model4.InvitationDetailModel

data class InvitationDetailResult(
    val detail: InvitationDetailModel?,
    val success: Boolean
) : DomainModel()
