package app.model6

import app.model4.DomainModel

/**
 * Outcome of requesting a promotion's kit.
 */
data class RequestKitParams(val status: Boolean) : DomainModel()
