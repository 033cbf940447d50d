/*
 * Drives the member-get-member screen under Robolectric against the backend that BackendRule runs,
 * and checks both what the screen shows and what the backend's JSON data holds afterwards. Each
 * test opens the screen through openMemberGetMember, which signs in from launch and clicks the
 * side-menu entry. Assertions then read either the visible texts through AppDriver or the premise
 * objects found by premise(). The second test writes a code into the backend data before the
 * screen opens, so the screen loads as if the code already existed.
 */
package es.pelrevia.rentabilibar.presentation.member

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Member-get-member, opened from the side menu: the premise's invitation code made on request, shown as text and
 * as a QR code, and the list of the premises it brought in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MemberGetMemberTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    /**
     * Finds the premise by exact id in the backend's premises array; first throws
     * NoSuchElementException when no premise matches, which fails the test. The second test relies
     * on changes made to the returned object being what the screen later loads.
     */
    private fun premise(id: String): JsonObject =
        server.backend.data.getAsJsonArray("premises").map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun openMemberGetMember(): AppDriver {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutMemberGetMember.performClick()
        driver.settle()
        // Stops early if the menu entry did not lead to the member screen, so later assertions
        // never run against the home.
        assertEquals(MemberGetMemberActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun anInvitationCodeIsMadeAndShownAsTextAndQrCode() {
        val driver = openMemberGetMember()
        // Bar La Esquina has no code yet: the campaign's steps and the button to make one.
        assertTrue(driver.texts().toString(), "Para conseguir los puntos" in driver.texts())

        driver.tap("Generar código")

        // The code is read back from the backend after the tap, under _invitationCodes keyed by
        // campaign id. The screen is therefore checked against whatever the backend stored, not
        // against a fixed value.
        val code = premise("PDV-001").getAsJsonObject("_invitationCodes").get("CAMP-AMIGOS").asString
        val screen = driver.current
        assertEquals(code, screen.findViewById<TextView>(R.id.edit_code).text.toString())
        // The cast fails when the QR view's drawable is null or is not a BitmapDrawable, so this
        // passes only when a bitmap was rendered.
        assertNotNull((screen.findViewById<ImageView>(R.id.qr_code_image).drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun theInviteesOfThePremiseAreListed() {
        // Seeds RB001 for CAMP-AMIGOS on PDV-001, so the screen opens with a code already in place
        // and the generate step is skipped.
        premise("PDV-001").add("_invitationCodes", JsonObject().apply { addProperty("CAMP-AMIGOS", "RB001") })
        val driver = openMemberGetMember()

        driver.tap("Invitados")

        // The referral of Bar La Esquina in the backend's data.
        assertTrue(driver.texts().toString(), "Mesón El Roble" in driver.texts())
    }
}
