/*
 * Saves a new access token whenever a response carries an Authorization header.
 */
package app.network

import app.session.HomeDependencyFactory

import okhttp3.Interceptor
import okhttp3.Response

class TokenCaptureInterceptor(private val sessionManager: HomeDependencyFactory) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        if (response.headers("Authorization").isNotEmpty()) {
            val token = response.headers("Authorization")[0]
            // Only the first such header is used. "Bearer abc" becomes " abc", and trimming then
            // gives "abc".
            val newToken = token.replace("Bearer", "")
            sessionManager.saveAccessToken(newToken.trim())
        }
        return response
    }
}
