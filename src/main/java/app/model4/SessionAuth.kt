/*
 * Holds optional access and refresh tokens, both defaulting to null.
 */
package app.model4

data class SessionAuth(
        val accessToken: String? = null,
        val refreshToken: String? = null
) : DomainModel() {

}
