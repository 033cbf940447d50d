/*
 * Runs the sign-in flow end to end against the backend replacement, and checks the requests the
 * server logged and the sessions it holds. openWebSignIn goes from app start, past the age
 * question, to the web sign-in screen. Tests then either sign in on that page or push a crafted
 * redirect URI straight into the web view to exercise how the app handles tokens. Stored settings
 * are read back afterwards through a HomeDependencyFactory built over a DiskDataStore on the
 * application context.
 */
package es.pelrevia.rentabilibar.presentation.login

import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import app.session.HomeDependencyFactory
import app.storage.DiskDataStore
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.login.salesforce.SalesforceLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * The login from the start: the login screen opens the web sign-in, whose page (the sign-in service of the backend
 * replacement) sends the web view to the app's redirect URI with the tokens; the app opens its session with them
 * (v2/login), then reads the user and the locals, and opens home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /** From the start to the web sign-in page. */
    private fun openWebSignIn(button: String = "@id/buttonLogin"): AppDriver {
        val driver = AppDriver().launch()
        // The long settle lets the splash finish before the age question is answered.
        driver.settle(3500)
        driver.tap("Sí, soy mayor de 18 años")
        // button may be an id reference or a visible text; the registration test passes the
        // button's label.
        driver.tap(button)
        assertEquals(SalesforceLoginActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun signingInOnTheWebPageOpensASessionAndHome() {
        val driver = AppDriver().launch().signIn("demo@rentabilibar.es", "demo1234")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // Exactly one session is open for the user, so the login was not sent twice.
        assertEquals(1, server.backend.openSessions("demo@rentabilibar.es"))
        // The user and premises reads must come at or after the session request, since the sublist
        // starts at its index.
        val login = server.requests.indexOf("POST /v2/login")
        assertTrue(server.requests.toString(), login >= 0)
        assertTrue(server.requests.subList(login, server.requests.size).containsAll(listOf("GET /v3/users", "GET /v2/premises")))
        // Signed in without the biometric switch: the fingerprint setting stays off.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Reads the stored fingerprint setting the same way the app's home code does.
        assertFalse(HomeDependencyFactory(DiskDataStore(context)).isFingerprintEnabled())
    }

    @Test
    fun aWrongPasswordKeepsTheSignInPageWithItsError() {
        val driver = openWebSignIn()

        driver.webSignIn("demo@rentabilibar.es", "demo12345")

        assertEquals(SalesforceLoginActivity::class.java, driver.current.javaClass)
        // The error is read from the HTML last given to the web view through loadDataWithBaseURL;
        // orEmpty turns a missing load into a failed contains rather than a null error.
        val page = shadowOf(driver.webView()).lastLoadDataWithBaseURL?.data.orEmpty()
        assertTrue(page, page.contains("Usuario o contraseña incorrectos."))
        // A wrong password never reaches the app's session request, so no session is opened.
        assertFalse(server.requests.contains("POST /v2/login"))
        assertEquals(0, server.backend.openSessions("demo@rentabilibar.es"))
    }

    @Test
    fun tokensTheBackendDoesNotKnowShowTheLoginError() {
        val driver = openWebSignIn()

        // A redirect with tokens the sign-in service never issued (or that it no longer honours).
        driver.followInWebView("pelrevia.rentabilibar://login#access_token=sso-caducado&refresh_token=rt-caducado")

        // The app still sends the unknown tokens to v2/login; the backend rejects them, so the
        // login error shows and the web sign-in stays open.
        assertTrue(server.requests.contains("POST /v2/login"))
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("No hemos podido iniciar tu sesión") })
        assertEquals(SalesforceLoginActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun anErrorFromTheSignInPageClosesTheWebSignIn() {
        val driver = openWebSignIn()

        // A redirect that carries an error instead of tokens closes the web sign-in without any
        // session request.
        driver.followInWebView("pelrevia.rentabilibar://login#error=access_denied&error_description=cancelado")

        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        assertFalse(server.requests.contains("POST /v2/login"))
    }

    @Test
    fun registeringCreatesTheAccountAndLogsIn() {
        val driver = openWebSignIn("Regístrate")
        // Registering loads a different page than signing in, told apart by its URL.
        assertTrue(shadowOf(driver.webView()).lastLoadedUrl.contains("expid_BarAppRegistroMobile"))

        driver.webSignIn("nuevo.bar@rentabilibar.es", "cerveza2026")

        // checkCredentials returns non-null once the account exists with that password.
        assertTrue(server.backend.checkCredentials("nuevo.bar@rentabilibar.es", "cerveza2026") != null)
        assertEquals(1, server.backend.openSessions("nuevo.bar@rentabilibar.es"))
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun anExpiredSessionSendsTheUserBackToTheLogin() {
        AppDriver().launch().signIn()
        // The backend stops honouring the user's sessions while the app still holds its own.
        server.backend.expireSessions("demo@rentabilibar.es")

        // The next start reads the user with the session the backend no longer knows.
        val driver = AppDriver().launch()
        driver.settle(3500)

        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), "Acceder con tu correo electrónico" in driver.texts())
        // The session-error answer ended the app's session too.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertFalse(HomeDependencyFactory(DiskDataStore(context)).isLogged())
    }

    @Test
    fun onADeviceWithBiometricsTheSwitchSignsInAndRemembersTheFingerprint() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The biometric shadow is told that the device can authenticate, which makes the login
        // screen show the switch.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val driver = AppDriver().launch()
        driver.settle(3500)
        driver.tap("Sí, soy mayor de 18 años")
        assertTrue(driver.current.findViewById<android.view.View>(R.id.switchBiometric).isShown)

        // Tapping the switch's label turns it on and goes straight to the web sign-in.
        driver.tap("Activar el acceso con huella")
        assertEquals(SalesforceLoginActivity::class.java, driver.current.javaClass)
        driver.webSignIn("demo@rentabilibar.es", "demo1234")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // Signing in with the switch on stores the fingerprint setting as enabled.
        assertTrue(HomeDependencyFactory(DiskDataStore(context)).isFingerprintEnabled())
    }
}
