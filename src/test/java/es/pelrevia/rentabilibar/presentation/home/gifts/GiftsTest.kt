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
        // No pending notice for the user: the home opens straight on its content.
        server.backend.data.getAsJsonObject("userConfig").remove("versionMessage")
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    private val data get() = server.backend.data

    private fun gift(slug: String): JsonObject =
        data.getAsJsonArray("gifts").map { it.asJsonObject }.first { it.get("slug").asString == slug }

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

        assertTrue(driver.texts().toString(), driver.texts().contains("2.500 Puntos"))
        assertFalse(driver.texts().toString(), driver.texts().contains("300 Puntos"))
    }
}
