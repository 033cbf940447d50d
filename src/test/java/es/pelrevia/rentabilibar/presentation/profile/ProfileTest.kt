/*
 * Tests the profile screen against the backend's demo user record. It covers editing and saving
 * the data, the rules that enable the save button, account closure with and without biometric
 * login, and the web profile page. openProfile signs in and opens the screen from the side menu.
 * The profile extension then reaches its binding, so tests can click switches and read button
 * states directly. After each save or deletion, demo() reads the stored user again to confirm what
 * reached the backend.
 */
package es.pelrevia.rentabilibar.presentation.profile

import android.view.WindowManager
import android.widget.RadioButton
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * The user's profile ("Mis datos" in the side menu): the data edited and saved with the biometric login setting,
 * the rules the save button follows, the account closed (and the session with it), and the web profile page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    /**
     * Finds the demo user by email in the backend's users array; first throws when that user is
     * missing.
     */
    private fun demo(): JsonObject = server.backend.data.getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("email").asString == "demo@rentabilibar.es" }

    private fun openProfile(): AppDriver {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutMyData.performClick()
        driver.settle()
        assertEquals(ProfileActivity::class.java, driver.current.javaClass)
        return driver
    }

    /**
     * Casts the current activity to ProfileActivity for its binding. The cast fails if another
     * screen is current, which guards every access made through it.
     */
    private val AppDriver.profile get() = (current as ProfileActivity).binding

    @Test
    fun theUsersDataAndBiometricLoginAreSaved() {
        val driver = openProfile()
        assertTrue(driver.texts().toString(), "Lucía Martín Ortega" in driver.texts())
        // No screenshot permission is stored: the screen is kept out of screenshots.
        assertTrue(driver.current.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // Disabled at the start because nothing has been changed yet.
        assertFalse(driver.profile.btnUpdate.isEnabled)

        driver.type("@id/et_name", "Lucía María")
        driver.profile.llFaceId.switchActivateFaceId.performClick()
        driver.tap("@id/btn_update")

        assertTrue(driver.texts().toString(), "Tus datos se han actualizado correctamente." in driver.texts())
        assertEquals("Lucía María", demo().getAsJsonObject("userData").get("name").asString)
        // The profile reloaded: the new name, and the biometric login the session now keeps.
        assertEquals("Lucía María Martín Ortega", driver.profile.tvUserName.text.toString())
        assertTrue(driver.profile.llFaceId.switchActivateFaceId.isChecked)
    }

    @Test
    fun anEmptyPhoneIsNoChangeAndNoNotificationsNeedAReason() {
        val driver = openProfile()

        // An emptied phone alone keeps save disabled. The phone is restored afterwards so the last
        // name is the only change that enables the button.
        driver.type("@id/et_phone", "")
        assertFalse(driver.profile.btnUpdate.isEnabled)
        driver.type("@id/et_phone", "600123456")

        driver.type("@id/et_lastname", "Martín")
        assertTrue(driver.profile.btnUpdate.isEnabled)
        // Turning every notification off asks for a reason before saving.
        driver.profile.cbAll.performClick()
        driver.settle()
        assertFalse(driver.profile.btnUpdate.isEnabled)
        driver.tap("No me interesan los contenidos")
        assertTrue(driver.profile.btnUpdate.isEnabled)
        driver.tap("@id/btn_update")

        val data = demo().getAsJsonObject("userData")
        assertEquals("Martín", data.get("lastName").asString)
        assertEquals("No me interesan los contenidos", data.get("noCommunicationsReason").asString)
        // False confirms that the all-off choice was stored along with the reason.
        assertFalse(data.get("acceptMailCommunications").asBoolean)
    }

    @Test
    fun onlyAConsentOrThePhoneChangedIsSaved() {
        val driver = openProfile()

        // A consent alone can be saved, and so can the phone alone (checked as a phone).
        driver.tap("@id/cb_agree_whatsapp")
        assertTrue(driver.profile.btnUpdate.isEnabled)
        driver.tap("@id/cb_agree_whatsapp")
        driver.type("@id/et_phone", "611223344")
        assertTrue(driver.profile.btnUpdate.isEnabled)
        driver.tap("@id/btn_update")

        assertEquals("611223344", demo().getAsJsonObject("userData").get("phone").asString)
    }

    @Test
    fun theAccountIsClosedAndTheSessionEnds() {
        val driver = openProfile()
        // With the biometric login kept, the app also signs the session out on the web after closing the account.
        driver.profile.llFaceId.switchActivateFaceId.performClick()
        driver.tap("@id/btn_update")
        driver.tap("Entendido")
        assertFalse(driver.profile.btnDeleteAccount.isEnabled)
        // The profile reloaded: each reason is listed once.
        assertEquals(3, driver.profile.rgDeleteReasons.childCount)

        // Clicking the layout expands the deletion section; settle lets the reasons render before
        // one is tapped.
        driver.profile.slDeleteAccount.performClick()
        driver.settle()
        // The reasons are the ones the backend gives for the user.
        driver.tap("No uso la aplicación")
        driver.tap("@id/btn_delete_account")
        // Deletion takes two steps: the delete button, then the confirmation.
        driver.tap("@id/btn_confirm_delete_account")

        // The backend marks the user _deregistered and stores the chosen reason as the first
        // element of an array.
        assertTrue(demo().get("_deregistered").asBoolean)
        assertEquals("No uso la aplicación", demo().getAsJsonObject("userData").getAsJsonArray("deregistrationReason")[0].asString)
        assertTrue(driver.texts().toString(), "Proceso completado" in driver.texts())
        driver.tap("Entendido")
        // The web sign-out page leaves for the login.
        driver.followInWebView(server.baseUrl)
        assertEquals(LoginActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun theAccountClosedWithoutBiometricLoginEndsAtTheLogin() {
        val driver = openProfile()
        // Without biometric login, dismissing the completion dialog goes straight to the login
        // with no web step.
        driver.profile.slDeleteAccount.performClick()
        driver.settle()
        driver.tap("Otro motivo")
        driver.tap("@id/btn_delete_account")
        driver.tap("@id/btn_confirm_delete_account")

        driver.tap("Entendido")

        assertEquals(LoginActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun theWebProfilePageOpensWithTheSession() {
        val driver = openProfile()

        driver.tap("Cambiar contraseña")

        assertEquals(SalesforceProfileActivity::class.java, driver.current.javaClass)
        // lastLoadedUrl, read through Robolectric's shadow, is the URL the WebView was told to
        // load.
        val page = shadowOf(driver.webView()).lastLoadedUrl
        // The front door lets the live session through to the page asked for.
        val answer = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page).build()).execute().use { it.code to it.header("Location") }
        assertEquals(302, answer.first)
        // orEmpty turns a missing Location into an empty string, so the contains check fails
        // instead of throwing.
        assertTrue(answer.second.orEmpty(), answer.second.orEmpty().contains("msmChangePassword"))

        // The page's way back to the app closes it and the profile reloads.
        driver.followInWebView("barapp://login")
        assertEquals(ProfileActivity::class.java, driver.current.javaClass)
    }
}
