/*
 * Signs in, opens Préstamos from home's side menu and checks the loans screen against PDV-001's
 * loans in the backend's data. It covers contracts first, applications under Pendientes, the
 * detail with or without steps, and an application with a url shown as a web page. The last test
 * signs in as a user without a local and only checks that the tabs appear. Texts are awaited with
 * waitFor because the screen loads them asynchronously.
 */
package es.pelrevia.rentabilibar.ui.loans

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Loans, opened from the home side menu: the local's formalised and pending loans and a pending loan's detail with
 * the steps of its application, and a loan with a url opening its web page, on the backend replacement's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoansTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /** Signs in, opens home's side menu with the toolbar's icon and taps its loans entry. */
    private fun openLoans(): AppDriver = AppDriver().launch().signIn().openSideMenu().also { it.tap("Préstamos") }

    /**
     * A getter, so each use reads the data's current loans for PDV-001.
     */
    private val loans: JsonObject get() = server.backend.data.getAsJsonObject("loans").getAsJsonObject("PDV-001")

    private fun loans(kind: String) = loans.getAsJsonArray(kind).map { it.asJsonObject }

    @Test
    fun theSideMenuOpensTheLocalsLoansAndAPendingLoanShowsTheStepsOfItsApplication() {
        val driver = openLoans()
        assertEquals(LoansActivity::class.java, driver.current.javaClass)

        // The formalised loans (the local's contracts) first, the pending applications in their tab.
        val contract = loans("contracts").single()
        // single() above fails unless the data holds exactly one contract. Its name is awaited
        // because the list arrives after the screen opens.
        driver.waitFor(contract["name"].asString)
        assertTrue(driver.texts().toString(), contract["contractId"].asString in driver.texts())
        // The header names the local, as does the manager's card of a loan's detail.
        assertTrue(driver.texts().toString(), "Bar La Esquina" in driver.texts())
        driver.tap("Pendientes")
        // first() throws if the data lacks an application of either kind, so the data must keep
        // both.
        val withSteps = loans("applications").first { it["showSteps"].asBoolean }
        val withoutSteps = loans("applications").first { !it["showSteps"].asBoolean }
        driver.waitFor(withSteps["name"].asString)
        assertTrue(driver.texts().toString(), withoutSteps["name"].asString in driver.texts())

        driver.tap(withSteps["name"].asString)
        driver.waitFor(withSteps["title"].asString)
        // The steps come from the local's loans as a whole, not from the loan that was tapped.
        val steps = loans.getAsJsonArray("steps").map { it.asJsonObject["title"].asString }
        for (step in steps) assertTrue(driver.texts().toString(), step in driver.texts())
        driver.waitFor("Tu gestor de Bar La Esquina")
    }

    @Test
    fun aLoanWhoseApplicationShowsNoStepsOpensItsDetailWithoutThem() {
        val driver = openLoans().waitFor("Pendientes")
        driver.tap("Pendientes")
        val withoutSteps = loans("applications").first { !it["showSteps"].asBoolean }
        driver.waitFor(withoutSteps["name"].asString)

        driver.tap(withoutSteps["name"].asString)
        driver.waitFor(withoutSteps["title"].asString)
        val texts = driver.texts()
        assertTrue(texts.toString(), withoutSteps["description"].asString in texts)
        for (step in loans.getAsJsonArray("steps").map { it.asJsonObject["title"].asString }) {
            assertTrue(texts.toString(), step !in texts)
        }
    }

    @Test
    fun aLoanWithAUrlOpensItsWebPageInsteadOfTheDetail() {
        val driver = openLoans().waitFor("Pendientes")
        driver.tap("Pendientes")
        val withPage = loans("applications").first { !it["url"].isJsonNull }
        driver.waitFor(withPage["name"].asString)

        driver.tap(withPage["name"].asString)
        // Searches depth first for the first WebView under a view, giving null when there is none.
        fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { webView(it) }
        // The web page composes its web view, which loads the url once its effects have run.
        var loaded: String? = null
        // Runs up to 20 rounds. Each round draws a frame so the composition's effects run, reads
        // the URL that Robolectric's shadow recorded, and settles 250 before trying again.
        for (i in 0 until 20) {
            driver.drawFrame()
            loaded = webView(driver.current.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
            if (loaded != null) break
            driver.settle(250)
        }
        assertEquals(withPage["url"].asString, loaded)
        // The page is the backend's upload form for that loan.
        assertTrue(java.net.URL(loaded).readText().contains(withPage["title"].asString))
        // After the page fetched from the loaded url is checked for the loan's title, the
        // description must be absent. Only the detail shows the description, so its absence means
        // the detail did not open.
        assertTrue(driver.texts().toString(), withPage["description"].asString !in driver.texts())
    }

    @Test
    fun aUserWithoutALocalSeesTheLoansTabsOnceLoaded() {
        val driver = AppDriver().launch().signIn("camarero@rentabilibar.es", "barra2026")
        // The short settle lets the first screen after signing in come up. A message, if this user
        // gets one, is dismissed so that the side menu can be opened.
        driver.settle(1000)
        if (driver.texts().contains("Entendido")) driver.tap("Entendido")
        driver.openSideMenu().tap("Préstamos")
        driver.waitFor("Pendientes")
    }
}
