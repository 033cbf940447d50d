/*
 * Drives the My locals screens against the backend replacement, with the version message turned
 * off so that no extra dialog covers them. premise and user return the backend's stored JSON
 * objects, which tests either edit before openMyLocals so the app loads the change, or read after
 * an action to check what the app sent. errorDialogs gathers the texts of error dialogs still
 * showing, so a test can prove that an action raised none.
 */
package es.pelrevia.rentabilibar.presentation.locals

import android.app.TimePickerDialog
import es.pelrevia.rentabilibar.R
import android.content.DialogInterface
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.locals.detail.LocalDetailActivity
import es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivity
import es.pelrevia.rentabilibar.presentation.locals.validation.ValidationActivity
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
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
 * My locals, reached from the side menu after logging in: the validated and pending locals and the invitations
 * received, a local's data sheet with its opening hours edited and saved, the validation of a local and the
 * registration of a tax id.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LocalsTest {
    /**
     * versionMessage = false keeps the version dialog from appearing over these screens.
     */
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    /**
     * Returns the backend's own object rather than a copy, so adding a property changes what the
     * app will load; first throws, and the test fails, when no premise has the id.
     */
    private fun premise(id: String): JsonObject =
        server.backend.data.getAsJsonArray("premises").map { it.asJsonObject }.first { it.get("id").asString == id }

    /**
     * Same lookup for users, by email; the tests read their premises and tax ids from it.
     */
    private fun user(email: String): JsonObject =
        server.backend.data.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("email").asString == email }

    /** The error dialogs still up ("No se ha podido ..."). */
    private fun errorDialogs(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { dialog ->
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) } ?: emptySequence())
        // Reads every text view in each dialog's window by recursing from its decor view; only
        // dialogs still showing count, and only texts starting with "No se ha podido" are kept.
        all(dialog.window!!.decorView).mapNotNull { (it as? TextView)?.text?.toString() }
    }.filter { it.startsWith("No se ha podido") }

    /** Logs in as demo and opens "Mis locales" from the side menu. */
    private fun openMyLocals(): AppDriver {
        val driver = AppDriver().launch().signIn()
        driver.openSideMenu()
        // The side menu's My locals entry opens LocalsActivity.
        driver.tap("@id/layoutMyLocals")
        assertEquals(LocalsActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun myLocalsListsTheValidatedLocalsAndTheInvitationsReceived() {
        val driver = openMyLocals()

        val texts = driver.texts()
        // The expected names come from the backend's data rather than being written into the test.
        for (id in listOf("PDV-001", "PDV-002")) {
            assertTrue(texts.toString(), premise(id).get("name").asString in texts)
        }

        driver.tap("Invitaciones")
        assertTrue(driver.texts().toString(), "Taberna Los Arcos" in driver.texts())
        // The inviter's name sits inside a longer line, hence any with contains.
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Jorge Peña") })
    }

    @Test
    fun acceptingAnInvitationJoinsTheLocal() {
        val driver = openMyLocals()
        driver.tap("Invitaciones")

        driver.tap("Aceptar")

        // Acceptance is checked in the backend: invitation INV-002 gets status 1 and the user's
        // premises gain PDV-003.
        val invitation = server.backend.data.getAsJsonArray("invitations").map { it.asJsonObject }
            .first { it.get("sfId").asString == "INV-002" }
        assertEquals(1, invitation.get("status").asInt)
        assertTrue(user("demo@rentabilibar.es").getAsJsonArray("premises").any { it.asString == "PDV-003" })
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Taberna Los Arcos") })
    }

    @Test
    fun anAcceptedInvitationLeavesTheList() {
        val driver = openMyLocals()
        driver.tap("Invitaciones")

        driver.tap("Aceptar")

        // The invitations list is empty once its only invitation has been accepted.
        assertEquals(0, driver.current.findViewById<RecyclerView>(R.id.rv_invitations).adapter!!.itemCount)
    }

    @Test
    fun aLocalsOpeningHoursAreEditedAndSaved() {
        val driver = openMyLocals()
        driver.tap("editar datos")
        assertEquals(LocalDetailActivity::class.java, driver.current.javaClass)
        // Bar La Esquina opens on Mondays from 8:00 to 16:00 in the backend's data.
        assertTrue(driver.texts().toString(), "08:00" in driver.texts() && "16:00" in driver.texts())

        // Tapping the closing time opens a time picker; updateTime and the positive button set
        // 17:30 as a user would.
        driver.tap("16:00")
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(17, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
        assertTrue(driver.texts().toString(), "17:30" in driver.texts())

        driver.tap("Guardar")

        assertTrue(driver.texts().toString(), "Los datos del local se han actualizado." in driver.texts())
        val schedule = premise("PDV-001").get("schedule").asString
        // The schedule is stored as a JSON string in which each day holds ranges of opening hour,
        // minute, closing hour and minute, so Monday's 08:00–16:00 edited to 17:30 becomes
        // [[8,0,17,30]].
        assertTrue(schedule, schedule.contains("\"lunes\":[[8,0,17,30]]"))
    }

    @Test
    fun aClosedDayIsSavedWithoutHours() {
        val driver = openMyLocals()
        driver.tap("editar datos")

        // Marking the day closed removes its hours from the screen.
        driver.tap("@id/cbCloseDay")
        assertFalse(driver.texts().toString(), "08:00" in driver.texts())
        driver.tap("Guardar")

        val schedule = premise("PDV-001").get("schedule").asString
        // A closed day is stored as null rather than as an empty list of ranges.
        assertTrue(schedule, schedule.contains("\"lunes\":null"))
    }

    @Test
    fun aPendingLocalIsValidatedFromItsSheet() {
        // Both properties are set on the stored premise before the app loads the locals, so it is
        // listed under pending validation.
        premise("PDV-002").addProperty("valid", false)
        premise("PDV-002").addProperty("showBot", true)
        val driver = openMyLocals()

        driver.tap("Pendientes de validar")
        assertTrue(driver.texts().toString(), "Cervecería El Puerto" in driver.texts())
        // Validar on the pending local opens its validation sheet.
        driver.tap("Validar")

        assertEquals(ValidationActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), "Cervecería El Puerto" in driver.texts())
    }

    @Test
    fun aLocalsManagerIsShownOnItsValidationSheet() {
        premise("PDV-002").addProperty("valid", false)
        premise("PDV-002").addProperty("showBot", true)
        val driver = openMyLocals()

        driver.tap("Pendientes de validar")
        driver.tap("Validar")

        // Cervecería El Puerto's manager in the backend's data.
        assertTrue(driver.texts().toString(), "Marta Ruiz" in driver.texts())
    }

    @Test
    fun aMalformedTaxIdCannotBeSent() {
        val driver = openMyLocals()
        driver.tap("Validar local")

        // A two-character tax id keeps the add button disabled.
        driver.type("@id/etCif", "12")

        assertFalse(driver.current.findViewById<android.view.View>(es.pelrevia.rentabilibar.R.id.btnAddCif).isEnabled)
    }

    @Test
    fun aTaxIdIsAddedAndTheLocalsReload() {
        val driver = openMyLocals()
        driver.tap("Validar local")
        assertEquals(LocalCifActivity::class.java, driver.current.javaClass)

        driver.type("@id/etCif", "B12345674")
        driver.tap("@id/btnAddCif")

        // A new tax id: the dialog names it, with no message from the backend, and no error dialog stays up.
        assertTrue(driver.texts().toString(), "Hemos registrado el CIF:\nB12345674" in driver.texts())
        // Registering the tax id left no error dialog showing.
        assertEquals(emptyList<String>(), errorDialogs())
        // The user's stored tax ids now include the new one.
        assertTrue(user("demo@rentabilibar.es").getAsJsonArray("nifs").any { it.asString == "B12345674" })
        // Closing the confirmation returns to My locals.
        driver.tap("Entendido")
        assertEquals(LocalsActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun aTaxIdIsRemovedWithItsLocal() {
        val driver = openMyLocals()
        driver.tap("Validar local")

        // The tax ids of the user's locals are the ones to remove.
        val spinner = driver.current.findViewById<Spinner>(R.id.spinnerCifs)
        // The spinner lists the tax ids of the user's locals in the backend's order; index 1 is
        // the second one.
        assertEquals(listOf("B12345678", "B87654321"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(1)
        driver.settle()
        // Removal goes through two confirmations, each accepted with Continuar; the first names
        // the chosen tax id.
        driver.tap("@id/btnRemoveCif")
        assertTrue(driver.texts().toString(), driver.texts().any { it.endsWith("B87654321") })
        driver.tap("Continuar")
        driver.tap("Continuar")

        assertTrue(driver.texts().toString(), "El local se ha desactivado correctamente." in driver.texts())
        assertEquals(emptyList<String>(), errorDialogs())
        // Only the first local remains on the user, so the second one went with its tax id.
        assertEquals(listOf("PDV-001"), user("demo@rentabilibar.es").getAsJsonArray("premises").map { it.asString })
    }
}
