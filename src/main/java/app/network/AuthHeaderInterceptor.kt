/*
 * Adds JSON content headers to every outgoing request. While the HomeDependencyFactory reports a
 * session, it also adds the access and refresh tokens as Bearer values.
 */
package app.network

import app.session.HomeDependencyFactory

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val sessionManager: HomeDependencyFactory
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json").addHeader("Accept", "application/json")

        // Without a session, the request goes out with only the JSON headers.
        if (sessionManager.hasSession()) {
            val (accessToken, refreshToken) = sessionManager.getSessionAuth()
            builder.addHeader("Authorization", "Bearer $accessToken")
            builder.addHeader("Refresh-Token", "Bearer $refreshToken")
        }
        return chain.proceed(builder.build())
    }
}
