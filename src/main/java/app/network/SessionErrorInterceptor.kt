/*
 * Watches responses for the server's session error and clears the session in the
 * HomeDependencyFactory when it appears. Only HTTP 400 responses are read. Their body is buffered
 * and copied, parsed as a JSON array of ServerError, and the code of the first entry is checked.
 * The response itself is returned unchanged.
 */
package app.network

import app.session.HomeDependencyFactory

import okhttp3.Interceptor
import okhttp3.Response

import java.nio.charset.Charset

import com.google.gson.Gson

import error.ServerError

class SessionErrorInterceptor(private val sessionManager: HomeDependencyFactory) : Interceptor {

    private fun readErrorBody(response: Response): String {
        val source = response.body!!.source().apply {
            request(Long.MAX_VALUE)
        }
        // Read from a copy of the buffer so the body stays readable downstream
        return source.buffer.clone().readString(Charset.forName("UTF-8"))
    }

    private fun isSessionError(body: String): Boolean{
        try {
            val errors = Gson().fromJson(body, Array<ServerError>::class.java)
            if (errors.isNotEmpty()) {
                val error = errors[0]
                // 701 is the server's session error code
                return  error.code == 701
            }
        } catch (_: Exception) { }
        // This is reached for an empty array or when parsing throws, so a malformed body never
        // clears the session.
        return false
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)
        if (response.code == 400) {
            val body = readErrorBody(response)
            if (isSessionError(body)) {
                sessionManager.clearSession()
            }
        }
        return response
    }
}
