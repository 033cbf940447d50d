/*
 * Adds a pincode to the backend's data, logs in through AppDriver, enters the code in the pincode
 * form and follows the warning to the web page. The backend rule drops the version message, so the
 * home shows its content right after login.
 */
package es.pelrevia.rentabilibar.presentation.common.webview

import android.view.View
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import org.junit.Assert.assertEquals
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
 * The generic web page, from the start: a pincode that leads to a page (no promotion, no points) warns the user
 * and then shows that page in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WebviewTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    @Test
    fun aCodeThatLeadsToAPageShowsThatPageInTheWebView() {
        // The page is served by the backend replacement itself, under its base URL with the
        // trailing slash removed.
        val page = server.baseUrl.trimEnd('/') + "/campanas/verano"
        // Added to the live data before launch, so the backend knows the code when the app sends
        // it.
        server.backend.data.getAsJsonArray("pincodes").add(JsonObject().apply {
            addProperty("code", "VERANO2026WB")
            add("promotion", JsonNull.INSTANCE)
            addProperty("points", 0)
            addProperty("url", page)
        })
        val driver = AppDriver().launch().signIn()
        // The pincode row is clicked by id on the current screen, then settled by hand.
        driver.current.findViewById<View>(R.id.layoutPincode).performClick()
        driver.settle()
        driver.type("@id/tiEditTextPinCode", "VERANO2026WB")
        driver.tap("@id/btnPinCodeValidate")
        // The assertion message is the list of texts on screen, printed if the warning is missing.
        assertTrue(driver.texts().toString(), driver.texts().contains("Atención"))

        driver.tap("Entendido")

        assertEquals(WebviewActivity::class.java, driver.current.javaClass)
        assertEquals(page, shadowOf(driver.webView()).lastLoadedUrl)
        // The web view screen shows no title for this page.
        assertEquals(View.GONE, driver.current.findViewById<View>(R.id.tvWebviewTitle).visibility)
    }
}
