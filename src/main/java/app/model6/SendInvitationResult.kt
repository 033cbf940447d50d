/*
 * Carries whether an invitation answer was sent, readable only through isSuccess because the
 * property is private.
 */
package app.model6

import app.model4.DomainModel

/**
 * Whether the answer to an invitation was sent.
 */
data class SendInvitationResult(private val success: Boolean) : DomainModel() {
    fun isSuccess(): Boolean = success
}
