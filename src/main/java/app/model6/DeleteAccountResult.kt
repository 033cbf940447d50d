package app.model6

import app.model4.DomainModel

/**
 * Whether the account was deleted.
 */
data class DeleteAccountResult(val success: Boolean) : DomainModel()
