package app.network

import app.session.HomeDependencyFactory

import `is`.d0_2
import `is`.w_2

class AuthHeaderInterceptor(
    private val sessionManager: HomeDependencyFactory
) : w_2 {

    /**
     * Both JSON headers are sent on every request, with or without a session.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        val builder = chain.y().h()
            .a("Content-Type", "application/json").a("Accept", "application/json")

        // Without a session no auth headers are added, so the request goes out unauthenticated.
        if (sessionManager.hasSession()) {
            val (accessToken, refreshToken) = sessionManager.getSessionAuth()
            builder.a("Authorization", "Bearer $accessToken")
            builder.a("Refresh-Token", "Bearer $refreshToken")
        }
        return chain.a(builder.b())
    }
}
