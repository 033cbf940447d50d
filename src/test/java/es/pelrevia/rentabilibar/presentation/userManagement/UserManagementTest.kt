/*
 * Signs in, opens user management from home's side menu, and exercises e-mail invitations and a
 * role change. Each test checks both the screen and the backend's data afterwards.
 * openUserManagement does the shared start and asserts that the screen opened, so every test
 * begins on it. invitationsTo and the premise lookup read back what the app's requests changed in
 * the data.
 */
package es.pelrevia.rentabilibar.presentation.userManagement

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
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
 * User management, opened from the side menu: the users of the first premise, invitations sent by e-mail and the
 * ones still pending, and the check the e-mails pass before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UserManagementTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    /**
     * A record without invitedUserEmail gives null here and is skipped instead of throwing.
     */
    private fun invitationsTo(email: String): List<JsonObject> = server.backend.data.getAsJsonArray("invitations")
        .map { it.asJsonObject }.filter { it.get("invitedUserEmail")?.asString == email }

    private fun openUserManagement(): AppDriver {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutUsersManagement.performClick()
        driver.settle()
        assertEquals(UserManagementActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun aUserIsInvitedByEmailAndTheInvitationIsPending() {
        val driver = openUserManagement()
        // Bar La Esquina's users in the backend's data.
        assertTrue(driver.texts().toString(), "Lista de usuarios (2)" in driver.texts())

        driver.type("@id/et_email", "nuevo@barlaesquina.es")
        driver.tap("@id/btn_send")

        assertTrue(driver.texts().toString(), "Invitaciones enviadas" in driver.texts())
        // single() requires exactly one invitation for the address, so a duplicate send fails as
        // well. A status of 0 is the state the test takes as pending.
        val invitation = invitationsTo("nuevo@barlaesquina.es").single()
        assertEquals("PDV-001", invitation.get("premiseId").asString)
        assertEquals(0, invitation.get("status").asInt)
        driver.tap("Entendido")

        // The pending invitations load as the screen opens: the new one is there the next time.
        driver.back()
        (driver.current as HomeActivity).binding.leftMenu.layoutUsersManagement.performClick()
        driver.settle()
        driver.tap("Invitaciones pendientes")
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("nuevo@barlaesquina.es") })
    }

    @Test
    fun anInvalidEmailIsNotSent() {
        val driver = openUserManagement()

        // A typed address that is not an e-mail leaves the send button off.
        driver.type("@id/et_email", "nuevo@barlaesquina")
        driver.tap("@id/btn_send")
        // No format error means the tap checked and sent nothing, because the send button is off.
        assertFalse(driver.texts().toString(), "Formato incorrecto" in driver.texts())

        // A comma moves the typed address to the list; a valid one typed after it turns the button on, and the
        // invalid one in the list stops the whole send.
        driver.type("@id/et_email", "nuevo@barlaesquina,")
        driver.type("@id/et_email", "otro@barlaesquina.es")
        driver.tap("@id/btn_send")

        assertTrue(driver.texts().toString(), "Formato incorrecto" in driver.texts())
        // Neither address may reach the backend: the invalid address in the list blocks the valid
        // one too.
        assertTrue(invitationsTo("nuevo@barlaesquina").isEmpty() && invitationsTo("otro@barlaesquina.es").isEmpty())
    }

    @Test
    fun aUsersRoleIsChanged() {
        val driver = openUserManagement()
        // Scrolls the second user into view so that the tap by its text can find the row.
        driver.current.findViewById<RecyclerView>(R.id.rv_users_list).scrollToPosition(1)
        driver.settle()

        // Pablo Serrano is disabled at Bar La Esquina in the backend's data: he is made an administrator.
        driver.tap("Deshabilitado")
        driver.tap("@id/btn_admin")
        assertTrue(driver.texts().toString(), "Cambiar rol" in driver.texts())
        driver.tap("Sí, continuar")

        assertTrue(driver.texts().toString(), "Rol cambiado" in driver.texts())
        // first() throws if PDV-001, or REL-002 below, is missing from the data, so the test needs
        // both.
        val premise = server.backend.data.getAsJsonArray("premises").map { it.asJsonObject }.first { it.get("id").asString == "PDV-001" }
        val pablo = premise.getAsJsonArray("_profiles").map { it.asJsonObject }.first { it.get("premiseRelationId").asString == "REL-002" }
        // The role is read straight from the stored profile, which shows the confirmation reached
        // the backend.
        assertEquals(1, pablo.get("role").asInt)
    }
}
