package app.model6

import app.model4.DomainModel

/**
 * Whether there is an active session (logged in with a token).
 */
data class LoggedInResult(val success: Boolean) : DomainModel()
