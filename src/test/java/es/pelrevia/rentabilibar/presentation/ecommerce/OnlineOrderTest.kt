package es.pelrevia.rentabilibar.presentation.ecommerce

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Button
import com.google.android.exoplayer2.Player
import com.google.gson.JsonObject
import common.PlayerHolder
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.ecommerce.activation.StoreActivationActivity
import es.pelrevia.rentabilibar.presentation.ecommerce.webView.OnlineOrderWebviewActivity
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * "Pedido online", reached from the side menu after logging in: the suppliers of the active local, activating a
 * supplier's store with the billing tax id and client code, the store's web shop and an invoice downloaded from it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnlineOrderTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    private fun premiseDetail(premiseId: String): JsonObject =
        server.backend.data.getAsJsonArray("premises").map { it.asJsonObject }.first { it.get("id").asString == premiseId }
            .getAsJsonObject("detail")

    private fun store(premiseId: String, storeId: String): JsonObject =
        premiseDetail(premiseId).getAsJsonArray("stores").map { it.asJsonObject }.first { it.get("id").asString == storeId }

    private fun openOnlineOrder(driver: AppDriver) {
        val menu = (driver.current as HomeActivity).binding.leftMenu
        assertEquals(View.VISIBLE, menu.layoutOnlineOrder.visibility)
        menu.layoutOnlineOrder.performClick()
        driver.settle()
        assertEquals(OnlineOrderActivity::class.java, driver.current.javaClass)
    }

    /** Taps the screen's play button: the shared player takes the video and goes on loading it. */
    private fun playAndAssertLoading(driver: AppDriver) {
        driver.current.findViewById<View>(R.id.btn_play).performClick()
        assertEquals(Player.STATE_BUFFERING, PlayerHolder.INSTANCE.player!!.playbackState)
    }

    private fun loadedUrl(driver: AppDriver): String = shadowOf(driver.webView()).lastLoadedUrl.orEmpty()

    @Test
    fun activatingAStoreRecordsItAndTheStoreThenOpensAsActive() {
        val driver = AppDriver().launch().signIn()
        // Cervecería El Puerto's supplier, Bebidas del Sur, has no active store yet.
        driver.tap("@id/actionButton")
        driver.tap("Cervecería El Puerto")
        openOnlineOrder(driver)
        driver.tap("Bebidas del Sur")
        assertEquals(StoreActivationActivity::class.java, driver.current.javaClass)
        val send = driver.current.findViewById<Button>(R.id.button_send)

        // B12345678 fails the tax-id check (its control digit is 4): the form can't be sent.
        driver.type("@id/edit_client_code", "C-9001")
        driver.type("@id/edit_nif", "B12345678")
        assertFalse(send.isEnabled)
        driver.type("@id/edit_nif", "B12345674")
        assertTrue(send.isEnabled)
        driver.tap("@id/button_send")

        val recorded = store("PDV-002", "STO-002")
        assertTrue(recorded.get("active").asBoolean)
        assertEquals("C-9001", recorded.get("clientCode").asString)
        assertEquals("B12345674", recorded.get("billingTaxCif").asString)
        assertEquals(OnlineOrderWebviewActivity::class.java, driver.current.javaClass)
        assertTrue(loadedUrl(driver), loadedUrl(driver).endsWith("/tienda/sur"))

        // Back to the suppliers: the store is active now and opens its shop straight away.
        driver.tap("@id/backImage")
        assertEquals(OnlineOrderActivity::class.java, driver.current.javaClass)
        driver.tap("Bebidas del Sur")
        assertEquals(OnlineOrderWebviewActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), "Bebidas del Sur" in driver.texts())
    }

    @Test
    fun anActiveStoreOpensItsShopWhereAnInvoiceIsDownloaded() {
        val driver = AppDriver().launch().signIn()
        openOnlineOrder(driver)
        assertTrue(driver.texts().toString(), "Distribuciones Centro" in driver.texts())

        driver.tap("Distribuciones Centro")

        // Already active: no activation form, the shop opens with the store's name over it.
        assertEquals(OnlineOrderWebviewActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), "Distribuciones Centro" in driver.texts())
        val shop = loadedUrl(driver)
        assertTrue(shop, shop.endsWith("/tienda/centro"))

        // The shop's page lists the store's invoices; tapping the first one's link makes the app ask the backend for
        // that invoice of its client code and save the PDF.
        val page = OkHttpClient().newCall(Request.Builder().url(shop).build()).execute().use { it.body!!.string() }
        val link = Regex("href=\"([^\"]*downloadPdf[^\"]*)\"").find(page)!!.groupValues[1]
        driver.followInWebView(shop.toHttpUrl().resolve(link).toString())

        val invoice = store("PDV-001", "STO-001").getAsJsonArray("invoices")[0].asJsonObject
        val name = "factura-${invoice.get("code").asString}.pdf"
        assertTrue(driver.texts().toString(), driver.texts().any { name in it })
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name).readText()
        assertTrue(pdf, pdf.contains("de Distribuciones Centro para el cliente C-4471") && invoice.get("total").asString in pdf)

        // "Visualizar pdf" hands the saved file to the device's PDF viewer through the app's file provider.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAccess).performClick()
        val view = shadowOf(driver.current).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content://es.pelrevia.rentabilibar.provider/downloads/$name", view.data.toString())
    }

    @Test
    fun theSuppliersVideoAndAStoresActivationVideoPlayOnOnceStarted() {
        premiseDetail("PDV-002").addProperty("videoHeader", "${server.baseUrl}videos/el-puerto.mp4")
        store("PDV-002", "STO-002").addProperty("activationVideo", "${server.baseUrl}videos/activar-sur.mp4")
        val driver = AppDriver().launch().signIn()
        driver.tap("@id/actionButton")
        driver.tap("Cervecería El Puerto")
        openOnlineOrder(driver)
        playAndAssertLoading(driver)

        driver.tap("Bebidas del Sur")
        assertEquals(StoreActivationActivity::class.java, driver.current.javaClass)
        playAndAssertLoading(driver)
    }
}
