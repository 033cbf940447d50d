package app.model6

import app.model4.DomainModel

/**
 * Whether a local's data was saved.
 */
data class LocalModelResult(val success: Boolean) : DomainModel()
