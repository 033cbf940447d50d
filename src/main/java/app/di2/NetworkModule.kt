/*
 * Dagger module that builds the HTTP stack. The main OkHttpClient carries the session, locale and
 * logging interceptors and optional client-certificate TLS, and the BackendApi Retrofit instance
 * runs on it. The analytics and store services get separate, lighter clients. Certificate strings
 * and timeouts come from Android resources through named providers, which feed SslHandler and the
 * client builder. The token capture, auth header and session error interceptors are all built from
 * HomeDependencyFactory. A single HttpLoggingInterceptor provider supplies the logging, and the
 * analytics clients reuse it by copying it out of the main client.
 */
package app.di2

import android.app.Application
import android.util.Log
import app.di.Defaults
import app.intercept.ContextInterceptor
import app.network.AuthHeaderInterceptor
import app.network.LocaleHeaderInterceptor
import app.network.SessionErrorInterceptor
import app.network.TokenCaptureInterceptor
import app.network.UrlDecodeInterceptor
import app.network2.AnalyticsService
import app.network2.AnalyticsLogService
import app.network2.ForcedStoresApi
import app.network2.BackendApi
import dagger.Module
import dagger.Provides
import es.pelrevia.rentabilibar.R
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.session.HomeDependencyFactory
import app.ssl.SslHandler

@Module
class NetworkModule {
    /**
     * Log tag for every HTTP line written by the logging interceptor below.
     */
    private val TAG = "Retrofit"

    /* Tells whether a log line parses as a JSON object or a JSON array */
    private fun isJsonOrArray(s: String): Boolean {
        try {
            // Tries an object first and falls back to an array: {"a":1} returns true at once,
            // [1,2] fails as an object but parses as an array, and a plain header line fails both
            // and returns false.
            JSONObject(s)
        } catch (e: JSONException) {
            try {
                JSONArray(s)
            } catch (e1: JSONException) {
                return false
            }

        }
        return true
    }

    @Provides
    fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit
            .Builder()
            .baseUrl(BackendUrls.url("https://appback.tapview.example/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The four certificate providers each return a plain String, so each is named for Dagger to
     * tell them apart.
     */
    @Provides
    @Named("clientCertP12")
    fun provideClientCertP12(context: Application): String {
        return context.resources.getString(R.string.clientCertP12)
    }

    @Provides
    @Named("clientCertP12Password")
    fun provideClientCertP12Password(context: Application): String {
        return context.resources.getString(R.string.clientCertP12Password)
    }

    @Provides
    @Named("clientCertPem1")
    fun provideClientCertPem1(context: Application): String {
        return context.resources.getString(R.string.clientCertPEM1)
    }

    @Provides
    @Named("clientCertPem2")
    fun provideClientCertPem2(context: Application): String {
        return context.resources.getString(R.string.clientCertPEM2)
    }

    @Provides
    fun provideReceivedTokenInterceptor(sessionManager: HomeDependencyFactory): TokenCaptureInterceptor {
        return TokenCaptureInterceptor(sessionManager)
    }

    @Provides
    fun provideAddTokenInterceptor(sessionManager: HomeDependencyFactory): AuthHeaderInterceptor {
        return AuthHeaderInterceptor(sessionManager)
    }

    @Provides
    fun provideAcceptLanguageInterceptor(): LocaleHeaderInterceptor {
        return LocaleHeaderInterceptor()
    }

    @Provides
    fun provideDecodeUrlInterceptor(): UrlDecodeInterceptor {
        return UrlDecodeInterceptor()
    }

    @Provides
    fun provideTokenExpiredInterceptor(sessionManager: HomeDependencyFactory): SessionErrorInterceptor {
        return SessionErrorInterceptor(sessionManager)
    }

    @Provides
    fun provideSslHandler(
        context: Application,
        @Named("clientCertPem1") pemFile1: String,
        @Named("clientCertPem2") pemFile2: String,
        @Named("clientCertP12") certFile: String,
        @Named("clientCertP12Password") certPassword: String,
    ): SslHandler {
        // The two PEM strings go in as one list in the order pem1 then pem2, followed by the P12
        // certificate, its password and a flag.
        return SslHandler(context, listOf(pemFile1, pemFile2), certFile, certPassword,true)
    }

    @Provides
    @Named("connectionTimeout")
    fun provideConnectionTimeout(context: Application): Int {
        // Read as a plain integer that provideOkHttpClient treats as seconds, so a resource value
        // of 30 gives a 30 second connect timeout.
        return context.resources.getInteger(R.integer.connectionTimeout)
    }

    @Provides
    @Named("socketTimeout")
    fun provideSocketTimeout(context: Application): Int {
        // Also in seconds; it becomes the read timeout of the main client only.
        return context.resources.getInteger(R.integer.socketTimeout)
    }

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {


            // Every message is logged; only lines that parse as JSON are also pretty-printed by Logger.json.
            override fun log(message: String) {
                if (isJsonOrArray(message)) {
                    com.orhanobut.logger.Logger.json(message)
                }
                Log.d(TAG, message)
            }
        }).apply {
            // The level, and so how much of each request and response is logged, comes from
            // Defaults.defaultState.
            this.level = Defaults.defaultState
        }
    }

    @Provides
    fun provideOkHttpClient(
        context: Application,
        loggingInterceptor: HttpLoggingInterceptor,
        sslHandler: SslHandler,
        @Named("connectionTimeout") connectionTimeout: Int,
        @Named("socketTimeout") socketTimeout: Int,
        receivedToken: TokenCaptureInterceptor,
        addToken: AuthHeaderInterceptor,
        acceptLanguage: LocaleHeaderInterceptor,
        decodeURL: UrlDecodeInterceptor,
        tokenExpired: SessionErrorInterceptor,
    ): OkHttpClient {
        // Interceptors run in the order added: token capture, auth header, locale, URL decode,
        // session error, then logging and ContextInterceptor.
        return OkHttpClient().newBuilder()
            .apply {
                this.addInterceptor(receivedToken)
                this.addInterceptor(addToken)
                this.addInterceptor(acceptLanguage)
                this.addInterceptor(decodeURL)
                this.addInterceptor(tokenExpired)
                // These timeouts are set on this client only, so the analytics and store clients
                // keep OkHttp's own defaults.
                connectTimeout(connectionTimeout.toLong(), TimeUnit.SECONDS)
                readTimeout(socketTimeout.toLong(), TimeUnit.SECONDS)
                this.addInterceptor(loggingInterceptor)
                this.addInterceptor(ContextInterceptor(context))
                // If SslHandler yields no SSL context, the socket factory call is skipped and the
                // client keeps the platform's default TLS setup.
                val sslContext = sslHandler.sslContext
                sslContext?.let {
                    val socketFactory = sslContext.socketFactory
                    // OkHttp takes the trust manager alongside the factory so it can check server
                    // certificate chains.
                    sslSocketFactory(socketFactory, sslHandler.trustManager)
                }
            }.build()
    }

    @Provides
    fun provideApiService(retrofit: Retrofit): BackendApi {
        // Retrofit generates the BackendApi implementation at runtime from the annotated
        // interface, bound to the backend base URL and the fully intercepted client.
        return retrofit.create(BackendApi::class.java)
    }

    private fun analyticsClient(client: OkHttpClient): OkHttpClient {
        // Starts from a fresh builder instead of client.newBuilder(), so none of the main client's
        // interceptors, timeouts or socket factory carry over.
        return OkHttpClient().newBuilder()
            .apply {
                // Copies only HttpLoggingInterceptor instances. The main client has seven
                // interceptors, so only the shared logging one passes the filter.
                client.interceptors.filterIsInstance<HttpLoggingInterceptor>().forEach { addInterceptor(it) }
            }.build()
    }

    /**
     * Uses a separate client with only the main client's logging, so analytics calls get no auth
     * header, token handling or client certificates.
     */
    @Provides
    fun provideAnalyticsService(client: OkHttpClient): AnalyticsService {
        return Retrofit.Builder()
            .client(analyticsClient(client))
            .baseUrl(BackendUrls.url("https://t.streamingddigital.com/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AnalyticsService::class.java)
    }


    @Provides
    fun provideDmpService(client: OkHttpClient): AnalyticsLogService {
        // Built the same way as the analytics service, on its own logging-only client with a
        // different base URL.
        return Retrofit.Builder()
            .client(analyticsClient(client))
            .baseUrl(BackendUrls.url("https://dmp.citiservi.es/2567/2568/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(AnalyticsLogService::class.java)
    }

    @Provides
    fun provideDoersService(loggingInterceptor: HttpLoggingInterceptor): ForcedStoresApi {
        // Builds its client directly from the injected logging interceptor rather than through
        // analyticsClient, which gives the same logging-only setup with default timeouts and TLS.
        return Retrofit.Builder()
            .client(OkHttpClient().newBuilder().addInterceptor(loggingInterceptor).build())
            .baseUrl(BackendUrls.url("https://www.tapview.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ForcedStoresApi::class.java)
    }

}
