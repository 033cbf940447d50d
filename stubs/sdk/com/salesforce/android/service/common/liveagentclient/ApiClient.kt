// Stand-in for the Salesforce service-common library (shipped with the live-agent chat SDK, not
// served): the live-agent REST client (the SDK's LiveAgentClient): sends one live-agent request
// (chat.RestRequest) to its pod through app.di2.BackendUrls on a background thread and reads the
// answer with its Gson (whose type adapters the builder registered); the promise is settled on the
// main thread.
package com.salesforce.android.service.common.liveagentclient

import android.os.Handler
import android.os.Looper
import chat.RestRequest
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import promise.DefaultPromise
import promise.Promise

class ApiClient private constructor(private val gson: Gson, @Volatile private var rendaVanPod: String) {
    private val http = OkHttpClient()
    private val sequence = AtomicInteger(0)
    private val main = Handler(Looper.getMainLooper())

    fun getRendaVanPod(): String = rendaVanPod

    /** Later requests go to [pod]. */
    fun setRendaVanPod(pod: String) {
        rendaVanPod = pod
    }

    fun <T : Any> send(request: RestRequest, type: Class<T>): Promise<T> {
        val result = DefaultPromise<T>()
        val pod = rendaVanPod
        EXECUTOR.execute {
            try {
                val built = request.build3(pod, gson, sequence.incrementAndGet()).unwrap()
                val routed = built.newBuilder().url(app.di2.BackendUrls.url(built.url.toString())).build()
                val value = http.newCall(routed).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Live agent answered ${response.code}")
                    gson.fromJson(response.body?.string().orEmpty(), type) ?: throw IOException("Empty answer")
                }
                main.post { result.succeed(value).complete() }
            } catch (e: Exception) {
                main.post { result.fail(e) }
            }
        }
        return result
    }

    class Builder {
        private var gsonBuilder: GsonBuilder? = null
        private var rendaVanPod: String? = null

        fun adapterRegistry(builder: GsonBuilder) = apply { gsonBuilder = builder }
        fun rendaVanPod(pod: String) = apply { rendaVanPod = pod }
        fun build(): ApiClient = ApiClient(
            (gsonBuilder ?: GsonBuilder()).create(),
            requireNotNull(rendaVanPod) { "The live-agent pod is required" }
        )
    }

    companion object {
        private val EXECUTOR = Executors.newCachedThreadPool { Thread(it, "live-agent-client").apply { isDaemon = true } }
    }
}
