/*
 * Settles past the splash to the age gate, then asks the navigator from that activity for a new
 * age gate with the tutorial flag set. Confirming the age therefore opens the tutorial. The test
 * checks the first page, jumps the pager to its last page and leaves through that page's button to
 * the login.
 */
package es.pelrevia.rentabilibar.presentation.tutorial

import androidx.viewpager.widget.ViewPager
import app.navigation2.Navigator
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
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

/**
 * The tutorial: the age gate opens it when the navigator is asked for the age gate with the tutorial (the splash
 * of this app always asks without it, so the test asks the navigator as the age gate's callers do).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TutorialTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun theIntroPagesEndInTheLogin() {
        val driver = AppDriver().launch()
        driver.settle(3500)
        // Passing true asks for the tutorial after the age check, and the gate this opens is the
        // one confirmed below.
        Navigator().openAdultCheck(driver.current, true)
        driver.settle()
        driver.tap("Sí, soy mayor de 18 años")

        assertEquals(TutorialActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), "Consigue puntos" in driver.texts())
        // Only the last of the four pages offers the way out.
        assertTrue("Empezar" !in driver.texts())

        val pager = driver.current.findViewById<ViewPager>(R.id.vpTutorial)
        // Index 3 is the fourth page, counting from zero. Setting it skips the swipes, and settle
        // lets the new page draw.
        pager.currentItem = 3
        driver.settle()
        assertTrue(driver.texts().toString(), "Todo en un sitio" in driver.texts())

        driver.tap("Empezar")

        assertEquals(LoginActivity::class.java, driver.current.javaClass)
    }
}
