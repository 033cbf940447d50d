package app.network

import app.session.HomeDependencyFactory

import `is`.d0_2
import `is`.w_2

internal class TokenCaptureInterceptor(private val sessionManager: HomeDependencyFactory) : w_2 {

    /**
     * The request passes through unchanged; only the response is inspected.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.y()

        val response = chain.a(request)

        // Only the first Authorization value is kept, with "Bearer" removed and whitespace
        // trimmed.
        if (response.s("Authorization").isNotEmpty()) {
            val token = response.s("Authorization")[0]
            val newToken = token.replace("Bearer", "")
            sessionManager.saveAccessToken(newToken.trim())
        }
        return response
    }
}
