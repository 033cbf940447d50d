/*
 * Runs the incidents screens end to end against the backend replacement that BackendRule starts
 * for each test, and checks both what the app shows and what the backend's JSON data records. Each
 * test signs in with a fresh AppDriver and reaches the issues tab through openIssues, or through
 * openIssueTypes, which also selects the local. After acting on the screens, the test reads the
 * backend's records back through issues() and tapCode(). Data a test needs is seeded by editing
 * server.backend.data before the app is launched, as the test of a used tap code does.
 */
package es.pelrevia.rentabilibar.presentation.home.issues

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.issues.progress.IssuesInProgressActivity
import es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue.CreateIssueActivity
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Incidents, reached from the start: the issues tab of home lists the user's locals, activates a tap on a
 * pending local, browses the issue tree with its troubleshooting steps, creates an incident and closes one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class IssuesTest {
    /**
     * The default BackendRule keeps the config's version message, so home opens with notices that
     * openIssues taps away before using the tab.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * This is a getter and not a stored value because the rule sets its lateinit server in
     * before(), which runs after this class is built. Reading it at construction would fail.
     */
    private val server get() = backend.server

    /**
     * Reads the backend's live array on every call, so it includes anything the app posted during
     * the test. The cast throws if an element is not an object.
     */
    private fun issues() = server.backend.data.getAsJsonArray("issues").map { it as JsonObject }

    /**
     * Finds the tap code entry by its code. first throws NoSuchElementException when no entry
     * matches, which fails the test at the lookup.
     */
    private fun tapCode(code: String) =
        server.backend.data.getAsJsonArray("tapCodes").map { it as JsonObject }.first { it.get("code").asString == code }

    private fun openIssues(): AppDriver {
        val driver = AppDriver().launch().signIn()
        // the backend's notices on home, closed one by one
        repeat(3) { if ("Entendido" in driver.texts()) driver.tap("Entendido") }
        // Because of the text check in the loop above, zero to three notices are handled. A fourth
        // notice would still be showing when the tab is tapped.
        driver.tap("@id/issues")
        return driver
    }

    /** The issue types of the one local with an active tap (Bar La Esquina). */
    private fun openIssueTypes(): AppDriver {
        val driver = openIssues()
        // Selecting the local leads to its issue types.
        driver.tap("@id/btnSelectLocal")
        return driver
    }

    /**
     * Opens the code dialog, types the code and confirms it. The backend's answer is what the
     * callers check.
     */
    private fun typeTapCode(driver: AppDriver, code: String) {
        driver.tap("@id/btnActivate")
        driver.type("@id/tiEditTextCode", code)
        driver.tap("@id/btnCodeAccept")
    }

    @Test
    fun aTapCodeActivatesTheLocalOfItsRow() {
        val driver = openIssues()
        assertTrue(driver.texts().toString(), "Calle de Toledo 42 28005 Madrid Madrid España" in driver.texts())

        typeTapCode(driver, "TAP-2026-0001")

        // The backend records in _usedBy the local that took the code, here PDV-001, the local of
        // the row whose address was shown.
        assertEquals("PDV-001", tapCode("TAP-2026-0001").get("_usedBy").asString)
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Bar La Esquina") })
    }

    @Test
    fun aTapCodeAlreadyUsedIsRefusedWithTheBackendsMessage() {
        // Seeded before launch, so the backend already holds this code as used by PDV-003 when the
        // app sends it.
        tapCode("TAP-2026-0002").addProperty("_usedBy", "PDV-003")
        val driver = openIssues()

        typeTapCode(driver, "TAP-2026-0002")

        // The owner is still PDV-003, so the refusal did not overwrite _usedBy.
        assertEquals("PDV-003", tapCode("TAP-2026-0002").get("_usedBy").asString)
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("ya se ha utilizado") })
    }

    @Test
    fun theIssueTreeShowsTheTroubleshootingStepsAndANewIncidentIsListed() {
        val driver = openIssueTypes()
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Bar La Esquina", "Grifo y barril", "Pedidos")))

        driver.tap("Grifo y barril")
        // Tapping a type shows its troubleshooting steps.
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Comprueba que la presión del CO2") })

        driver.tap("@id/btnCreateIssue")
        assertEquals(CreateIssueActivity::class.java, driver.current.javaClass)
        driver.type("@id/issueText", "El grifo 3 saca espuma desde ayer")
        driver.tap("@id/sendButton")

        // The new incident is taken as the last entry of the backend's array. It carries the
        // local, the reason of the type chosen and the typed text.
        val created = issues().last()
        assertEquals("PDV-001", created.get("idPremise").asString)
        assertEquals("tap", created.get("reason").asString)
        assertEquals("El grifo 3 saca espuma desde ayer", created.get("details").asString)
        assertTrue(driver.texts().toString(), "Incidencia enviada" in driver.texts())
        // The request's progress dialog is gone once the incident is sent.
        assertFalse(ShadowDialog.getShownDialogs().any {
            // A showing dialog whose content's first child is a ProgressBar counts as the
            // request's progress dialog. No such dialog may still be showing.
            it.isShowing && it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) is ProgressBar
        })

        // "Entendido" closes the create screen and the detail: the list's incidents in progress hold the new one.
        driver.tap("Entendido")
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // The troubleshooting text is gone, which shows that the detail screen was closed as well.
        assertFalse(driver.texts().toString(), driver.texts().any { it.contains("Comprueba que la presión del CO2") })
        // @id/button opens the incidents in progress, which are reloaded and now include the new
        // one.
        driver.tap("@id/button")
        assertTrue(driver.texts().toString(), "El grifo 3 saca espuma desde ayer" in driver.texts())
    }

    @Test
    fun closingAnIncidentTakesItOffTheListInProgress() {
        val driver = openIssueTypes()
        driver.tap("@id/button")
        assertEquals(IssuesInProgressActivity::class.java, driver.current.javaClass)
        val list = driver.current.findViewById<RecyclerView>(R.id.issues_rv)
        // The seeded data gives this local exactly one open incident.
        assertEquals(1, list.adapter!!.itemCount)

        driver.tap("@id/ivRemoveIssue")

        // The backend marks INC-001 as closed and keeps the entry in its array.
        val closed = issues().first { it.get("id").asString == "INC-001" }
        assertTrue(closed.get("closed").asBoolean)
        // The adapter is read again from the current screen after the removal, and its count has
        // dropped to zero.
        assertEquals(0, driver.current.findViewById<RecyclerView>(R.id.issues_rv).adapter!!.itemCount)
    }
}
