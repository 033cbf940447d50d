package app.network

import app.session.HomeDependencyFactory

import `is`.d0_2
import `is`.w_2

import java.nio.charset.Charset

import sf.f_2

import app.api.ServerError

internal class SessionErrorInterceptor(private val sessionManager: HomeDependencyFactory) : w_2 {

    /**
     * Buffers the whole body so it can be decoded as UTF-8 text.
     */
    private fun readErrorBody(response: d0_2): String {
        val source = response.b()!!.h().apply {
            b0(Long.MAX_VALUE)
        }
        // Read from a copy of the buffer so the body stays readable downstream
        return source.M().clone().D0(Charset.forName("UTF-8"))
    }

    /**
     * Any parse failure or empty array counts as not a session error.
     */
    private fun isSessionError(body: String): Boolean{
        try {
            val errors = f_2().j(body, Array<ServerError>::class.java)
            if (errors.isNotEmpty()) {
                val error = errors[0]
                // 701 is the server's session error code
                return  error.code == 701
            }
        } catch (_: Exception) { }
        return false
    }

    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.y()

        val response = chain.a(request)
        // Only 400 responses are checked, and the response is always returned unchanged, even when
        // the session is expired.
        if (response.K() == 400) {
            val body = readErrorBody(response)
            if (isSessionError(body)) {
                sessionManager.expireSession()
            }
        }
        return response
    }
}
