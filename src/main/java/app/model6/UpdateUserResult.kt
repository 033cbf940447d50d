package app.model6

import app.model4.DomainModel

/**
 * Whether the user's profile was updated.
 */
data class UpdateUserResult(val success: Boolean) : DomainModel()
