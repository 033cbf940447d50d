/*
 * Launches the app cold on the same fixed screen and checks where the splash sends it in four
 * cases: nobody signed in, a version message in the config, a returning signed-in user, and failed
 * start requests. Each case changes the backend's data or its down list before launching, because
 * the splash reads them as it starts. Each case then settles with 3500, as every test here does,
 * before asserting on the current activity.
 */
package es.pelrevia.rentabilibar.presentation.splash

import com.google.gson.JsonParser
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.splash.adult.AdultCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * The start: the app opens on its launcher (the splash) against the backend replacement and routes by what the
 * backend and the device hold.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SplashTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun withNobodyLoggedInTheSplashOpensTheAgeGate() {
        val driver = AppDriver().launch()
        // Right after launch, before any settling, the splash must still be the current activity.
        assertEquals(SplashActivity::class.java, driver.current.javaClass)

        driver.settle(3500)

        assertEquals(AdultCheckActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun aVersionMessageInTheConfigIsShownAndTheSplashWaits() {
        // The config is changed before launch, so the first config the splash fetches already
        // carries the message.
        server.backend.data.getAsJsonObject("config").add("versionMessage", JsonParser.parseString(
            """{"id": "v2", "kind": 1, "minVersion": "9.0.0", "title": "Nueva versión",
               "message": "Actualiza la app para seguir", "buttons": []}"""))

        val driver = AppDriver().launch()
        driver.settle(3500)

        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Actualiza la app para seguir") })
        assertEquals(SplashActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun aLoggedInUserWithASelectedLocalGoesFromTheSplashToHome() {
        // The login stores the user's locals with the first one selected.
        AppDriver().launch().signIn("demo@rentabilibar.es", "demo1234")

        // A second, fresh driver launches on the device state that the sign-in above left, the way
        // a returning user would.
        val driver = AppDriver().launch()
        driver.settle(3500)
        // A logged-in user's config carries a message, shown before going on.
        assertTrue(driver.texts().toString(), "Campaña de Navidad" in driver.texts())
        driver.tap("Entendido")
        driver.settle(3500)

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun whenTheConfigCannotBeFetchedTheRemoteConfigDefaultsLetTheStartGoOn() {
        // Both paths are marked down before launch, so both start requests fail.
        server.down += listOf("appback.tapview.example/v2/config", "www.tapview.example/ws/forzadoStores.php")

        val driver = AppDriver().launch()
        driver.settle(3500)

        // Checks that both requests were still made, so the move to the age gate follows failed
        // fetches rather than skipped ones.
        assertTrue(server.requests.toString(), server.requests.containsAll(
            listOf("GET /appback.tapview.example/v2/config", "GET /www.tapview.example/ws/forzadoStores.php")))
        assertEquals(AdultCheckActivity::class.java, driver.current.javaClass)
    }
}
