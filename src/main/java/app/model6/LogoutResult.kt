package app.model6

import app.model4.DomainModel

/**
 * Whether the session was closed on the server too.
 */
data class LogoutResult(val success: Boolean) : DomainModel()
