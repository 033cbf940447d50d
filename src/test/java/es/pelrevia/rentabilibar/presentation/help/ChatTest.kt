/*
 * Robolectric tests that take the app from sign-in to the chat screen and check both what the
 * screen shows and what the in-process chat server recorded. BackendRule gives each test a fresh
 * server. The @Before step edits that server's seeded premises before any test launches the app.
 * startChat walks the menus to the chat feed, chatInput finds its message field, and waitFor polls
 * the rendered texts while the chat's polling catches up.
 */
package es.pelrevia.rentabilibar.presentation.help

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonObject
import com.salesforce.android.chat.ui.internal.chatfeed.ChatFeedActivity
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.locals.validation.ValidationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Live chat, started where the app offers it most directly: validating a pending local (My locals, "Pendientes de
 * validar", the local's validation screen) opens a chat with an agent of the chat server replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    @Before
    fun makeTheSecondLocalPendingWithTheBot() {
        // first throws NoSuchElementException if the seed holds no premise with id PDV-002, which
        // fails every test here at setup.
        val pending = server.backend.data.getAsJsonArray("premises").map { it as JsonObject }.first { it.get("id").asString == "PDV-002" }
        // Both flags are written into the live JSON before startChat launches the app, so they are
        // in place before the app's first request.
        pending.addProperty("valid", false)
        pending.addProperty("showBot", true)
    }

    /**
     * Each activity check stops the walk at the first screen that differs, so a failure shows
     * which step led somewhere else.
     */
    private fun startChat(): AppDriver {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutMyLocals.performClick()
        driver.settle()
        driver.tap("Pendientes de validar")
        driver.tap("Validar")
        assertEquals(ValidationActivity::class.java, driver.current.javaClass)
        driver.tap("@id/btn_validate")
        assertEquals(ChatFeedActivity::class.java, driver.current.javaClass)
        return driver
    }

    private fun chatInput(driver: AppDriver): EditText {
        // Flattens the view tree depth-first, with children listed before their parent.
        fun all(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } + v else listOf(v)
        // single() needs exactly one EditText on the chat screen; no field, or a second one, makes
        // it throw.
        return all(driver.current.window.decorView).filterIsInstance<EditText>().single()
    }

    /** Waits (the chat polls its server) until the screen shows [text]. */
    private fun waitFor(driver: AppDriver, text: String) {
        // Makes up to ten checks with 500 ms of settling after each, about five seconds in all.
        // Because repeat is inline, the return inside its lambda leaves waitFor at once.
        repeat(10) { if (driver.texts().any { it.contains(text) }) return; driver.settle(500) }
        throw AssertionError("'$text' not on screen: ${driver.texts()}")
    }

    @Test
    fun theAgentGreetsTheUserAndAnswersTheirMessage() {
        val driver = startChat()
        waitFor(driver, "Laura: Hola Lucía Martín Ortega, soy Laura. ¿En qué puedo ayudarte?")

        chatInput(driver).setText("¿Cómo valido mi local?")
        driver.tap("Enviar")

        waitFor(driver, "Laura: Para validar tu local necesito el CIF")
        // single() also asserts that exactly one session was opened for this chat.
        val session = server.chat.sessions().single()
        // The greeting takes index 0 of the transcript, so the user's line is entry 1 and the
        // agent's reply is entry 2.
        assertEquals("Lucía Martín Ortega: ¿Cómo valido mi local?", session.transcript[1])
        assertTrue(session.transcript[2].startsWith("Laura: Para validar tu local"))
    }

    @Test
    fun withNoAgentOnDutyTheChatSaysSo() {
        // This is set before startChat, so the server already reports no agents the first time the
        // chat screen asks.
        server.chat.agentsOnline = false
        val driver = startChat()

        waitFor(driver, "No hay agentes disponibles")
        // Availability was checked first: no session was asked for.
        assertTrue(server.chat.sessions().isEmpty())
    }
}
