// Stands in for the app's backend: the main API (BackendApi), the forced-stores list (ForcedStoresApi),
// the two analytics collectors (AnalyticsService, AnalyticsLogService), the web sign-in service the
// login screen opens, the web logout and profile pages, the image CDN and (ChatServer) the live-agent
// chat. A small working HTTP server on a loopback port with in-memory state loaded from backend.json
// (stubs/backend-data); a test-only class, not shipped.
package es.pelrevia.rentabilibar.backend

import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * One server serves every host the app calls: the app's setting (system property
 * "rentabilibar.backend", read by app.di2.BackendUrls) makes https://HOST/path into BASE/HOST/path,
 * so the first path segment names the host. Paths of BackendApi that start with "/" resolve against
 * the server root and carry no host: they go to the main API.
 */
class BackendServer private constructor(val backend: Backend, private val server: MockWebServer) {

    /** The live-agent chat server (ChatServer), on the same port under its own host segment. */
    val chat: ChatServer = ChatServer()

    /** The server's root URL, ending in "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    /** The base URL the app would use for [defaultUrl] (same rule as app.di2.BackendUrls). */
    fun urlFor(defaultUrl: String): String = baseUrl.trimEnd('/') + "/" + defaultUrl.substringAfter("://")

    /**
     * What the web sign-in page would send the login screen to after a sign-in with these
     * credentials (the app's redirect URI with the tokens), or null when they are refused. For runs
     * whose web view loads no pages: hand it to the login screen as its callback URL.
     */
    fun signInCallbackUrl(email: String, password: String, redirectUri: String = "pelrevia.rentabilibar://login"): String? =
        backend.issueSignInTokens(email, password)?.let { (access, refresh) ->
            "$redirectUri#access_token=$access&refresh_token=$refresh&token_type=Bearer"
        }

    /**
     * Services a test has taken down, each "host/path" (e.g. "appback.tapview.example/v2/config"): they answer
     * 503 with the backend's error body until removed.
     */
    val down: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** Requests served so far, oldest first (method, path). */
    val requests: List<String> get() = synchronized(log) { log.toList() }
    private val log = mutableListOf<String>()

    fun stop() {
        if (System.getProperty(PROPERTY) == baseUrl) System.clearProperty(PROPERTY)
        server.shutdown()
    }

    private inner class Router : Dispatcher() {
        // A network answers after some time, not within the frame that asked: screens lay out before their data comes.
        override fun dispatch(request: RecordedRequest): MockResponse =
            route(request).setHeadersDelay(LATENCY_MILLIS, TimeUnit.MILLISECONDS)

        private fun route(request: RecordedRequest): MockResponse {
            val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
            val segments = url.pathSegments.map { it.trim() }.filter { it.isNotEmpty() }
            val host = segments.firstOrNull()?.takeIf { '.' in it && it in HOSTS } ?: MAIN_HOST
            val path = if (segments.firstOrNull() == host) segments.drop(1) else segments
            synchronized(log) { log.add("${request.method} /${segments.joinToString("/")}") }
            if ("$host/${path.joinToString("/")}" in down) return backend.error(503, 503, "El servicio no está disponible.")
            return try {
                when (host) {
                    MAIN_HOST -> backend.api(request, path)
                    FORCED_STORES_HOST -> backend.forcedStores(request, path)
                    ANALYTICS_HOST, DMP_HOST -> backend.analytics(host, path)
                    SIGN_IN_HOST -> backend.signIn(request, path)
                    IMAGE_HOST -> backend.image(path)
                    WEB_LOGOUT_HOST, WEB_PROFILE_HOST -> backend.web(host, request, path)
                    ChatServer.HOST -> chat.handle(request, path)
                    else -> MockResponse().setResponseCode(404)
                }
            } catch (e: Backend.BadRequest) {
                backend.error(400, 400, e.message ?: "Petición no válida")
            }
        }
    }

    companion object {
        /** The app's setting: the JVM system property app.di2.BackendUrls reads. */
        const val PROPERTY = "rentabilibar.backend"
        private const val LATENCY_MILLIS = 60L
        const val MAIN_HOST = "appback.tapview.example"
        const val FORCED_STORES_HOST = "www.tapview.example"
        const val ANALYTICS_HOST = "t.streamingddigital.com"
        const val DMP_HOST = "dmp.citiservi.es"
        const val SIGN_IN_HOST = "sso.barapp.example"
        const val IMAGE_HOST = "img.cdn.example"
        const val WEB_LOGOUT_HOST = "auth.portal.example"
        const val WEB_PROFILE_HOST = "security.company.example"
        private val HOSTS = setOf(MAIN_HOST, FORCED_STORES_HOST, ANALYTICS_HOST, DMP_HOST, SIGN_IN_HOST, IMAGE_HOST,
            WEB_LOGOUT_HOST, WEB_PROFILE_HOST, ChatServer.HOST)

        /**
         * Starts a server on a free loopback port with the data of [dataResource] (class path) and
         * points the app's setting at it (unless [setProperty] is false).
         */
        @JvmStatic
        @JvmOverloads
        fun start(dataResource: String = "backend.json", setProperty: Boolean = true): BackendServer {
            val server = MockWebServer()
            server.start(InetAddress.getByName("127.0.0.1"), 0)
            val base = "http://127.0.0.1:${server.port}"
            val text = BackendServer::class.java.classLoader.getResourceAsStream(dataResource)
                ?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: throw IllegalStateException("$dataResource not on the class path")
            // Every {{base}} in the data becomes this server's root (with no trailing slash), so
            // URLs that the data hands out lead back to this server rather than to the real hosts.
            val instance = BackendServer(Backend(text.replace("{{base}}", base)), server)
            server.dispatcher = instance.Router()
            if (setProperty) System.setProperty(PROPERTY, instance.baseUrl)
            return instance
        }
    }
}
