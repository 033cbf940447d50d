package app.model6

import app.model4.DomainModel

/**
 * Whether the local's profile was updated.
 */
data class UpdateLocalResult(val isSuccess: Boolean) : DomainModel()
