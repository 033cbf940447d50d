package app.network

import okhttp3.Interceptor
import okhttp3.Response

class UrlDecodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Restore encoded slashes and question marks in the request url
        val url = request.url.toString()
        // Only these two escapes are undone; other percent escapes stay as they are.
        val decodedUrl = url.replace("%2F", "/").replace("%3F", "?")

        val newRequest = request.newBuilder().url(decodedUrl).build()

        return chain.proceed(newRequest)
    }
}
