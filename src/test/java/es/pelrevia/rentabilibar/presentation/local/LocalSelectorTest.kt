/*
 * Signs different backend users in and checks which local becomes active and how it is changed,
 * reading the active local from home's toolbar title. The full-screen selector and the quicker
 * dialog both end on home with the picked local in the title. A user with one local gets it
 * without any choice, and a logged-in user with none is passed through the selector to home.
 */
package es.pelrevia.rentabilibar.presentation.local

import android.widget.Button
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Choosing the active local: home's header opens the selector dialog with the user's locals (from the backend
 * replacement); "Cambiar de local" opens the full-screen selector; the chosen local is stored as the selected one,
 * and it is what the next start opens with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LocalSelectorTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /**
     * Gives an empty string when the current screen has no toolbar title, so landing on the wrong
     * screen fails the comparison instead of throwing.
     */
    private fun toolbarTitle(driver: AppDriver): String =
        driver.current.findViewById<android.widget.TextView>(R.id.toolbarTitle)?.text?.toString().orEmpty()

    @Test
    fun theFullScreenSelectorMakesThePickedLocalTheActiveOne() {
        val driver = AppDriver().launch().signIn("demo@rentabilibar.es", "demo1234")
        // The login selects the first of the user's locals.
        assertEquals("Bar La Esquina", toolbarTitle(driver))
        // The header's action button opens the selector dialog listing the user's locals.
        driver.tap("@id/actionButton")
        driver.tap("Cambiar de local")

        assertEquals(LocalSelectorActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Bar La Esquina", "Cervecería El Puerto")))
        // Continue stays disabled until a local has been tapped.
        assertFalse(driver.current.findViewById<Button>(R.id.buttonContinue).isEnabled)

        driver.tap("Cervecería El Puerto")
        assertTrue(driver.current.findViewById<Button>(R.id.buttonContinue).isEnabled)
        driver.tap("Continuar")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertEquals("Cervecería El Puerto", toolbarTitle(driver))
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // After the change, the app's dynamic shortcuts hold a single one, with id home.
        assertEquals(listOf("home"), ShortcutManagerCompat.getDynamicShortcuts(context).map { it.id })
    }

    @Test
    fun theDialogChangesTheActiveLocal() {
        val driver = AppDriver().launch().signIn("demo@rentabilibar.es", "demo1234")
        driver.tap("@id/actionButton")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Bar La Esquina", "Cervecería El Puerto")))

        driver.tap("Cervecería El Puerto")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // Tapping a local in the dialog switches at once, and the dialog with its entry to the
        // full-screen selector is gone.
        assertFalse(driver.texts().toString(), "Cambiar de local" in driver.texts())
        assertEquals("Cervecería El Puerto", toolbarTitle(driver))
    }

    @Test
    fun aUserWithOneLocalHasItSelectedAndNoSelector() {
        val driver = AppDriver().launch().signIn("taberna@rentabilibar.es", "arcos2026")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertEquals("Taberna Los Arcos", toolbarTitle(driver))
        driver.tap("@id/actionButton")
        // With a single local, the dialog offers no way to change it.
        assertFalse(driver.texts().toString(), "Cambiar de local" in driver.texts())
    }

    @Test
    fun aLoggedInUserWithoutLocalsPassesTheSelectorOnToHome() {
        // This first start only signs the user in; the second launch is the one under test.
        AppDriver().launch().signIn("camarero@rentabilibar.es", "barra2026")

        // With no selected local the splash sends the user to the login, which, being logged in, opens the
        // selector; with no locals to choose from it goes on to home.
        val driver = AppDriver().launch()
        // The long settle lets the splash finish and hand over to the next screen.
        driver.settle(3500)
        driver.tap("Entendido") // the logged-in user's config message
        driver.settle(3500)

        // dropWhile discards the screens opened before the login, so the exact list proves the
        // selector opened once between the login and home.
        assertEquals(listOf(LoginActivity::class.java, LocalSelectorActivity::class.java, HomeActivity::class.java),
            driver.opened.dropWhile { it != LoginActivity::class.java })
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
    }
}
