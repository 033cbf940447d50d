package es.pelrevia.rentabilibar

import es.pelrevia.rentabilibar.backend.BackendServer
import org.junit.rules.ExternalResource

/**
 * The backend replacement around each test: started before it (the app's setting pointed at it) and stopped after,
 * once the test's drivers have finished the app.
 * With [versionMessage] false the config carries no version message, so the home opens straight on its content.
 */
class BackendRule(private val versionMessage: Boolean = true) : ExternalResource() {
    lateinit var server: BackendServer
        private set

    override fun before() {
        server = BackendServer.start()
        if (!versionMessage) server.backend.data.getAsJsonObject("userConfig").remove("versionMessage")
    }

    override fun after() {
        AppDriver.finishAll()
        server.stop()
    }
}
