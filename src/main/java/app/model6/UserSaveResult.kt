/*
 * Carries whether a role was saved, readable only through isSuccess because the property is
 * private.
 */
package app.model6

import app.model4.DomainModel

/**
 * Whether a user's role in a local was saved.
 */
data class UserSaveResult(private val success: Boolean) : DomainModel() {
    fun isSuccess(): Boolean = success
}
