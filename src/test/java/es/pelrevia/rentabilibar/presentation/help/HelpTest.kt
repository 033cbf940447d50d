package es.pelrevia.rentabilibar.presentation.help

import android.view.View
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Help, reached from the start through the side menu of home: the FAQs of the backend by category and their
 * search, and the contact form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private fun openHelp(): AppDriver {
        val driver = AppDriver().launch().signIn()
        // the backend's notices on home, closed one by one
        repeat(3) { if ("Entendido" in driver.texts()) driver.tap("Entendido") }
        driver.tap("@id/rightImage") // the side menu
        driver.tap("@id/layoutHelp")
        assertEquals(HelpActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun theFaqsComeByCategoryAndTheSearchFindsTheMatchingOnes() {
        val driver = openHelp()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Ver todo", "Puntos", "Tienda online")))

        driver.tap("Puntos")
        assertTrue(driver.texts().toString(), "Gestión de puntos" in driver.texts())

        driver.type("@id/etSearch", "¿Caducidad?")
        driver.tap("@id/btnSearch")
        assertTrue(driver.texts().toString(), "Se ha encontrado 1 resultado" in driver.texts())
    }

    @Test
    fun aSearchWithNoMatchShowsThePlaceholder() {
        val driver = openHelp()

        driver.type("@id/etSearch", "cerveza")
        driver.tap("@id/btnSearch")

        assertTrue(driver.texts().toString(), "Se han encontrado 0 resultados" in driver.texts())
        assertEquals(View.VISIBLE, driver.current.findViewById<View>(R.id.icPlaceholder).visibility)
        assertEquals(View.GONE, driver.current.findViewById<View>(R.id.rvFaqs).visibility)
    }
}
