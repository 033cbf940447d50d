/*
 * Reports a login outcome as a success flag plus the user id.
 */
package app.model6

import app.model4.DomainModel

data class LoginResult(
    val success: Boolean,
    val userId: String
) : DomainModel()
