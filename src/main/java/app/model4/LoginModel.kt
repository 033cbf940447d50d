/*
 * Pairs a session's authentication data with a fingerprint flag as a domain model.
 */
package app.model4

data class LoginModel(
    val sessionAuth: SessionAuth,
    val fingerprint: Boolean
) : DomainModel()
