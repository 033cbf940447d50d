/*
 * Reaches the age gate the way a new user does, by launching the app and settling past the splash.
 * It then answers the gate's question both ways and checks where the app goes.
 */
package es.pelrevia.rentabilibar.presentation.splash.adult

import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/** The age gate the splash opens for a user who is not logged in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AgeGateTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun confirmingTheAgeGoesOnToTheLogin() {
        val driver = AppDriver().launch()
        driver.settle(3500)

        driver.tap("Sí, soy mayor de 18 años")

        // The splash opens the age gate without the tutorial, so the login comes next and the age gate is closed.
        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), "Acceder con tu correo electrónico" in driver.texts())
    }

    @Test
    fun decliningTheAgeShowsTheErrorAndStays() {
        val driver = AppDriver().launch()
        driver.settle(3500)

        // Declining must leave the gate open: the question stays on screen, and the activity is
        // neither replaced nor finishing.
        driver.tap("No")

        assertTrue(driver.texts().toString(), "¿Eres mayor de 18 años?" in driver.texts())
        assertEquals(AdultCheckActivity::class.java, driver.current.javaClass)
        // isFinishing catches an activity that finish() was called on but that is still the
        // current one.
        assertTrue(!driver.current.isFinishing)
    }
}
