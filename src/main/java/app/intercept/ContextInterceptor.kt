/*
 * OkHttp interceptor that holds a Context and forwards every request through the chain.
 */
package app.intercept

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ContextInterceptor(private val context: Context): Interceptor {
    // Passes the request on unchanged.
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

}
