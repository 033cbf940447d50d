package app.model6

import app.model4.DomainModel

/**
 * Whether the local's profile was updated: what the local detail reads from the save's result
 * (LocalModelResult).
 */
open class UpdateLocalResult(val isSuccess: Boolean) : DomainModel()
