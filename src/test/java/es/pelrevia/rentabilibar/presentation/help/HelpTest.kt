/*
 * Robolectric tests of the help screen that sign in, open help from the home side menu, and check
 * the FAQ search and the contact form against the backend replacement's data. PickedDocuments is a
 * content provider registered under the test authority. When the test feeds a chooser result back
 * to the app, that uri resolves to a temporary PDF the app can query for its name and size and
 * open for reading. openContact sets the form's spinners in order, settling after each, before a
 * test types the message.
 */
package es.pelrevia.rentabilibar.presentation.help

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Help, reached from the side menu of home: the FAQs of the user's local with their search, and the contact form
 * with its required fields and an attachment sent to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    private fun openHelp(): AppDriver {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutHelp.performClick()
        driver.settle()
        assertTrue(driver.current is HelpActivity)
        return driver
    }

    /**
     * Finds a view on the current activity by id. The cast to T is unchecked, so a wrong type
     * fails only where the result is used.
     */
    private fun <T : View> AppDriver.view(id: Int): T = current.findViewById(id)

    /** The questions the FAQ list shows. */
    private fun faqQuestions(driver: AppDriver): List<String> {
        // Flattens the tree depth-first, with children before their parent.
        fun all(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } + v else listOf(v)
        // Only texts ending in "?" count as questions, which leaves out any other text the FAQ
        // rows hold.
        return all(driver.view<RecyclerView>(R.id.rvFaqs)).filterIsInstance<TextView>().map { it.text.toString() }
            .filter { it.endsWith("?") }
    }

    @Test
    fun theFaqsOfTheLocalAreSearchedByTheirKeywords() {
        val driver = openHelp()
        // Passing texts() as the assertion message prints everything on screen when the check
        // fails; the same pattern recurs through these tests.
        assertTrue(driver.texts().toString(), "Preguntas que pueden interesarte" in driver.texts())
        // The local has no online store: the store's FAQ is left out
        assertTrue(faqQuestions(driver).toString(), "¿Cuándo se suman los puntos de mis compras?" in faqQuestions(driver))
        assertFalse("¿Cómo activo mi tienda?" in faqQuestions(driver))

        // The query keeps its question marks and capital letter, and the single expected hit below
        // shows it still matches the purchases FAQ.
        driver.type("@id/etSearch", "¿Compras?")
        driver.tap("@id/btnSearch")
        assertTrue(driver.texts().toString(), "Resultados de la búsqueda" in driver.texts())
        // The singular wording is for exactly one result; the plural wording below is for zero.
        assertTrue("Se ha encontrado 1 resultado" in driver.texts())
        assertEquals(listOf("¿Cuándo se suman los puntos de mis compras?"), faqQuestions(driver))

        // A search matching no keyword
        driver.type("@id/etSearch", "paella")
        driver.tap("@id/btnSearch")
        assertTrue(driver.texts().toString(), "Se han encontrado 0 resultados" in driver.texts())
        // isShown is false when the view or any ancestor is not visible, so the list is hidden and
        // the placeholder takes its place.
        assertFalse(driver.view<View>(R.id.rvFaqs).isShown)
        assertTrue(driver.view<View>(R.id.icPlaceholder).isShown)
    }

    /** Stands for the device's documents provider, where the system file picker finds the file the user picks. */
    class PickedDocuments : ContentProvider() {
        /**
         * Returning true reports that the provider loaded.
         */
        override fun onCreate() = true
        /**
         * Returns one row for any uri: the last path segment as the display name and the temp
         * file's length as the size. That is how "albaran.pdf" from the picked uri can reach the
         * screen.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, file.length())) }
        /**
         * Every uri opens the same temp file read-only, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Reports PDF for every uri.
         */
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Writes are refused: insert yields no uri, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Created on first access and deleted when the JVM exits. lazy makes query and
             * openFile use the same file and the same length.
             */
            val file: File by lazy { File.createTempFile("albaran", ".pdf").apply { writeText("%PDF-1.4 albarán 1234"); deleteOnExit() } }
        }
    }

    private fun openContact(): AppDriver {
        val driver = openHelp()
        driver.tap("Contacto")
        // The reason and its detail (the detail asks for a section: "Local"), then the local of the query.
        driver.view<Spinner>(R.id.spinnerReason).setSelection(1)
        // Settling after each selection lets the selection's handling run before the next spinner
        // is set, since the detail depends on the chosen reason.
        driver.settle()
        driver.view<Spinner>(R.id.spinnerReasonDetail).setSelection(1)
        driver.settle()
        driver.view<Spinner>(R.id.spinnerLocal).setSelection(1)
        driver.settle()
        // The section is typed after the spinners have settled, once the chosen detail has asked
        // for it.
        driver.type("@id/textSection", "Compra del 3 de noviembre")
        return driver
    }

    @Test
    fun theContactFormNeedsItsMessageAndIsSentWithItsAttachment() {
        // Registered under the authority of the uri fed back below, and before the app starts, so
        // resolving that uri reaches PickedDocuments.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "es.pelrevia.rentabilibar.test.documents")
        val driver = openContact()

        // The message is required: leaving it empty shows its error, and the form can't be sent
        driver.view<EditText>(R.id.tiEditTextMessage).requestFocus()
        // Moving focus from the empty message field to another field is what triggers the
        // required-field error, and settling lets it render.
        driver.view<EditText>(R.id.textSection).requestFocus()
        driver.settle()
        assertTrue(driver.texts().toString(), "Este campo es obligatorio" in driver.texts())
        // The continue button stays disabled while the message is empty.
        assertFalse(driver.view<View>(R.id.buttonContinue).isEnabled)

        driver.type("@id/tiEditTextMessage", "No veo los puntos de mi última compra")

        // The system file picker answers with the document the user picks.
        driver.view<View>(R.id.btnAttach).performClick()
        // Takes the intent the attach button started for a result; receiveResult below answers
        // that request.
        val picker = shadowOf(driver.current).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        shadowOf(driver.current).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://es.pelrevia.rentabilibar.test.documents/albaran.pdf")))
        // Settling lets the activity handle the result and show the attachment's name.
        driver.settle()
        assertTrue(driver.texts().toString(), "albaran.pdf" in driver.texts())

        driver.tap("@id/buttonContinue")

        // single() fails if the form reached the backend zero times or more than once.
        val sent = server.backend.data.getAsJsonArray("contacts").map { it as JsonObject }.single()
        assertEquals("No veo los puntos de mi última compra", sent.get("message").asString)
        assertEquals("demo@rentabilibar.es", sent.get("email").asString)
        assertEquals("PDV-001", sent.get("premiseId").asString)
        assertEquals("Compra del 3 de noviembre", sent.get("section").asString)
        // The backend replacement records the attachment as a flag, not as file content.
        assertTrue(sent.get("attachment").asBoolean)
        assertTrue(driver.texts().toString(), "¡Mensaje enviado correctamente!" in driver.texts())
    }
}
