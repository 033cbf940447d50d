/*
 * Tests the pincode flow end to end: codes typed on the pincode screen or received as a deep link,
 * the screens they lead to, and the records the backend changes. Each test acts through AppDriver
 * and then reads the backend's JSON through pincode() and promotion(). That way a visible message
 * is paired with the data change behind it. openPinCode signs in and reaches the screen by
 * clicking the home's menu view by id. The linked-code test skips that step and enters through
 * HomeActivity instead.
 */
package es.pelrevia.rentabilibar.presentation.pincode

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import android.widget.Button
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activation.ActivationPromoDetailActivity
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
 * The pincode screen, opened from the home's side menu after logging in: a code of a promotion opens that
 * promotion and joining it with the code gives its gift; a code of points gives them at once; the length rule.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PinCodeTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /** Logs in from the start and taps the side menu's pincode entry (the home's own click listener). */
    private fun openPinCode(): AppDriver {
        val driver = AppDriver().launch().signIn()
        driver.current.findViewById<View>(R.id.layoutPincode).performClick()
        driver.settle()
        assertEquals(PinCodeActivity::class.java, driver.current.javaClass)
        return driver
    }

    /**
     * Exact match on the code string in the backend's pincodes array; first throws when it is
     * absent, so a wrong code fails the test instead of returning null.
     */
    private fun pincode(code: String) =
        server.backend.data.getAsJsonArray("pincodes").map { it.asJsonObject }.first { it.get("code").asString == code }

    /**
     * Same lookup by id over the promotions array, read fresh on each call so it reflects changes
     * made during the test.
     */
    private fun promotion(id: String) =
        server.backend.data.getAsJsonArray("promotions").map { it.asJsonObject }.first { it.get("id").asString == id }

    @Test
    fun aPromotionCodeOpensItsPromotionAndJoiningWithItGivesTheGift() {
        val driver = openPinCode()
        // BARRIL2026A1 has twelve characters, the upper edge of the length rule tested below, so
        // the validate button is enabled for the tap.
        driver.type("@id/tiEditTextPinCode", "BARRIL2026A1")
        driver.tap("@id/btnPinCodeValidate")

        assertEquals(ActivationPromoDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("CÓDIGO EN EL BARRIL"))

        driver.tap("Canjear código")

        assertTrue(driver.texts().toString(), driver.texts().contains("Has conseguido un grifo de regalo"))
        // _usedBy names the premise the code was redeemed for, and _joined lists the premises that
        // joined the promotion. Both are checked after the redemption succeeds.
        assertEquals("PDV-001", pincode("BARRIL2026A1").get("_usedBy").asString)
        assertTrue(promotion("PRO-004").getAsJsonArray("_joined").any { it.asString == "PDV-001" })
        assertEquals(9, promotion("PRO-004").getAsJsonArray("gifts")[0].asJsonObject.get("quantity").asInt)
    }

    @Test
    fun aLinkedCodeOpensItsPromotionOnceAndBackReturnsToThePincodeScreen() {
        // Signs in first so the deep link arrives during a live session. The intent carries the
        // pincodes/ route with the code as its last segment.
        val driver = AppDriver().launch().signIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // FLAG_ACTIVITY_CLEAR_TOP makes the system drop any activities above an existing
        // HomeActivity, so the link is handled by the home already on the stack.
        driver.open(Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra("deeplink_extra", "pincodes/BARRIL2026A1").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        assertEquals(ActivationPromoDetailActivity::class.java, driver.current.javaClass)

        // The pincode screen was never opened by hand here. Landing on it after back shows that
        // the link path puts it beneath the promotion.
        driver.back()

        assertEquals(PinCodeActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun onlyACodeOfTenToTwelveCharactersCanBeSent() {
        val driver = openPinCode()
        // Fetched once; its isEnabled state is read again after each typed value.
        val button = driver.current.findViewById<Button>(R.id.btnPinCodeValidate)

        // BARRIL26 has 8 characters and BARRIL2026A1BC has 14, both outside 10 to 12. BARRIL2026
        // has exactly 10, the lower edge, which enables the button.
        driver.type("@id/tiEditTextPinCode", "BARRIL26")
        assertFalse(button.isEnabled)
        driver.type("@id/tiEditTextPinCode", "BARRIL2026A1BC")
        assertFalse(button.isEnabled)
        driver.type("@id/tiEditTextPinCode", "BARRIL2026")
        assertTrue(button.isEnabled)
    }

    @Test
    fun aPointsCodeGivesItsPointsOnceAndIsThenRefused() {
        val driver = openPinCode()
        // Counted before the redeem so the test can show that the first use adds exactly one
        // movement and the refused second use adds none.
        val movements = server.backend.data.getAsJsonArray("points").size()

        driver.type("@id/tiEditTextPinCode", "PUNTOS2026X1")
        driver.tap("@id/btnPinCodeValidate")

        assertTrue(driver.texts().toString(), driver.texts().contains("Has sumado 150 puntos con tu código."))
        assertEquals(movements + 1, server.backend.data.getAsJsonArray("points").size())

        // Dismisses the success dialog so the input can be retyped on the pincode screen.
        driver.tap("Entendido")
        driver.type("@id/tiEditTextPinCode", "PUNTOS2026X1")
        driver.tap("@id/btnPinCodeValidate")

        // Matched by substring because the refusal text carries more words around this phrase.
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("ya se ha utilizado") })
        assertEquals(movements + 1, server.backend.data.getAsJsonArray("points").size())
    }
}
