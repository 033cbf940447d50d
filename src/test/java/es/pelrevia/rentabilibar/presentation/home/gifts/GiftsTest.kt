package es.pelrevia.rentabilibar.presentation.home.gifts

import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.backend.BackendServer
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Gifts, reached from the start as a user does: log in, the promotions-and-gifts tab, "gifts". The catalogue of
 * the active local with its points, my gifts, their filters, a gift's detail and its redemption (which takes the
 * points in the backend replacement), and a redeemed gift's detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GiftsTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start()
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private val data get() = server.backend.data

    private fun gift(slug: String): JsonObject =
        data.getAsJsonArray("gifts").map { it.asJsonObject }.first { it.get("slug").asString == slug }

    private fun orders(premise: String) =
        data.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.get("premise").asString == premise }

    /** Logs in as the demo user and opens the gifts from the bottom bar's promotions-and-gifts item. */
    private fun openGifts(): AppDriver {
        val driver = AppDriver().launch().signIn()
        driver.settle(1000)
        driver.tap("@id/promos_and_gifts")
        driver.tap("@id/cardViewGifts")
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun theCatalogueListsTheVisibleGiftsWithTheActiveLocalsPointsAndACategoryNarrowsIt() {
        val driver = openGifts()
        val texts = driver.texts()

        assertTrue(texts.toString(), texts.contains("${server.backend.balance("PDV-001")} ptos"))
        for (slug in listOf("juego-6-copas", "sombrilla-terraza", "tarjeta-regalo-50")) {
            assertTrue(texts.toString(), texts.contains(gift(slug).get("name").asString))
        }
        assertTrue(texts.toString(), texts.contains("300 Puntos"))

        driver.tap("Terraza")

        assertTrue(driver.texts().toString(), driver.texts().contains("Sombrilla para terraza"))
        assertFalse(driver.texts().toString(), driver.texts().contains("Juego de 6 copas"))
    }

    @Test
    fun theGiftsFilterNarrowsTheCatalogueAndAFilterThatMatchesNothingShowsTheEmptyState() {
        val driver = openGifts()

        driver.tap("@id/filterButton")
        assertEquals(GiftsFilterActivity::class.java, driver.current.javaClass)
        driver.tap("Entrega inmediata")
        driver.tap("@id/btn_done")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("Tarjeta regalo de 50 €"))
        assertFalse(driver.texts().toString(), driver.texts().contains("Juego de 6 copas"))

        // No gift is both delivered at once and within the local's expiring points once those are gone.
        data.getAsJsonArray("premises").map { it.asJsonObject }.first { it.get("id").asString == "PDV-001" }
            .getAsJsonObject("pointsExpirationDetails").addProperty("points", 0)
        driver.tap("@id/promos_and_gifts")
        driver.tap("@id/cardViewGifts")
        driver.tap("@id/filterButton")
        driver.tap("Disponibles con mis puntos")
        driver.tap("@id/btn_done")

        assertFalse(driver.texts().toString(), driver.texts().any { it.contains("Juego de 6 copas") || it.contains("Tarjeta regalo") })
    }

    @Test
    fun redeemingAGiftTakesItsPointsAndTheGiftThenShowsAmongMyGifts() {
        val driver = openGifts()
        val before = server.backend.balance("PDV-001")

        driver.tap("Juego de 6 copas")
        assertEquals(GiftDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains(gift("juego-6-copas").get("text").asString))
        driver.tap("@id/btnRedeem")
        assertEquals(RedeemGiftActivity::class.java, driver.current.javaClass)
        driver.type("@id/editObservations", "Dejar en la barra")
        driver.tap("@id/btnContinue")

        assertEquals(before - 300, server.backend.balance("PDV-001"))
        val order = orders("PDV-001").last()
        assertEquals("GFT-001", order.get("gift").asString)
        assertEquals("Dejar en la barra", order.get("observations").asString)
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Recibirás tu regalo") })

        driver.tap("Continuar")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertEquals(driver.texts().toString(), 2, driver.texts().count { it == "Juego de 6 copas" })
    }

    @Test
    fun aDigitalGiftIsRedeemedFromItsDetailAndOffersItsDownload() {
        val driver = openGifts()
        val before = server.backend.balance("PDV-001")

        driver.tap("Tarjeta regalo de 50 €")
        driver.tap("@id/btnRedeem")

        assertEquals(before - 1000, server.backend.balance("PDV-001"))
        assertTrue(driver.texts().toString(), driver.texts().contains("Ya puedes descargar tu regalo."))
    }

    @Test
    fun tooFewPointsShowsTheInsufficientPointsErrorAndRedeemsNothing() {
        val driver = openGifts()
        val before = server.backend.balance("PDV-001")
        assertTrue(gift("sombrilla-terraza").get("points").asInt > before)

        driver.tap("Sombrilla para terraza")
        driver.tap("@id/btnRedeem")

        assertTrue(driver.texts().toString(), driver.texts().contains("No tienes puntos suficientes"))
        assertEquals(before, server.backend.balance("PDV-001"))
        assertEquals(1, orders("PDV-001").size)
    }

    @Test
    fun myGiftsListTheRedeemedGiftsTheirFilterNarrowsThemAndOneOpensWithItsOrder() {
        orders("PDV-001").first().addProperty("status", 3)
        data.getAsJsonArray("orders").add(com.google.gson.JsonParser.parseString(
            """{"id": "ORD-002", "num": "P0002", "premise": "PDV-001", "gift": "GFT-003", "date": "2026-11-20",
               "status": 1, "points": 1000, "observations": null}"""))
        val driver = openGifts()

        driver.tap("Mis regalos")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Juego de 6 copas", "Tarjeta regalo de 50 €")))

        driver.tap("@id/btnFilter")
        assertEquals(MyGiftsFilterActivity::class.java, driver.current.javaClass)
        driver.tap("Entregado")
        driver.tap("@id/btn_done")

        assertTrue(driver.texts().toString(), driver.texts().contains("Juego de 6 copas"))
        assertFalse(driver.texts().toString(), driver.texts().contains("Tarjeta regalo de 50 €"))

        driver.tap("Juego de 6 copas")

        assertEquals(MyGiftDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("P0001", "Entregado", "Ayuda")))
    }
}
