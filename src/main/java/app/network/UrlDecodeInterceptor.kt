package app.network

import `is`.d0_2
import `is`.w_2

class UrlDecodeInterceptor : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.y()

        // Restore encoded slashes and question marks in the request url
        val url = request.j().toString()
        // Only these two escapes are undone; other percent escapes stay as they are.
        val decodedUrl = url.replace("%2F", "/").replace("%3F", "?")

        val newRequest = request.h().v(decodedUrl).b()

        return chain.a(newRequest)
    }
}
