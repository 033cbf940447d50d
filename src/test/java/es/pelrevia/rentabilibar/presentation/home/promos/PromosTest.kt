/*
 * Walks the promotions screens from sign-in, seeding and reading the same backend JSON that the
 * app talks to. It covers the new, active and finished tabs, a promotion's detail, and joining one
 * with or without its kit. It also covers backend refusals, triggered by editing the data after
 * the detail is open and before the join tap. Results are checked both on screen and in the
 * promotion's "_joined" and "_kits" arrays.
 */
package es.pelrevia.rentabilibar.presentation.home.promos

import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.promos.detail.activities.PromoMicroplanActivity
import es.pelrevia.rentabilibar.presentation.home.promos.detail.consume.ConsumePromoDetailActivity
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
 * Promotions, reached from the start as a user does: log in, the promotions-and-gifts tab, "promotions". The new,
 * activated and finished promotions of the active local, a promotion's detail and joining it (with or without its
 * kit) on the backend replacement, and what the backend refuses.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PromosTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    /**
     * Returns the live promotion object by id; edits to it change what the backend answers, and
     * first() throws for an unknown id.
     */
    private fun promotion(id: String): JsonObject = server.backend.data.getAsJsonArray("promotions")
        .map { it.asJsonObject }.first { it.get("id").asString == id }

    /**
     * "_joined" is absent until someone joins, so the safe call and orEmpty give an empty list
     * then.
     */
    private fun joined(id: String) = promotion(id).getAsJsonArray("_joined")?.map { it.asString }.orEmpty()

    /** Logs in as the demo user (Bar La Esquina) and opens the promotions from the bottom bar. */
    private fun openPromotions(): AppDriver {
        val driver = AppDriver().launch().signIn()
        // Waits a second after sign-in before tapping the bottom bar.
        driver.settle(1000)
        driver.tap("@id/promos_and_gifts")
        driver.tap("@id/cardViewPromotions")
        // The promotions list is shown inside HomeActivity, not in its own activity.
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        return driver
    }

    /** Opens the detail of the new promotion PRO-001 from its row and accepts its legal bases. */
    private fun openNavidad(driver: AppDriver) {
        // The row is found by its subtitle text read from the data, so the test follows the seeded
        // promotion.
        driver.tap(promotion("PRO-001").get("subtitle").asString)
        assertEquals(ConsumePromoDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains(promotion("PRO-001").get("title").asString))
        // Accepts the legal bases before any join tap, which the join tests need.
        driver.tap("@id/legalTermsCheck")
    }

    @Test
    fun theNewTabListsTheActiveLocalsPromotionsNotJoinedAndARowOpensItsDetail() {
        val driver = openPromotions()
        val texts = driver.texts()
        for (tab in listOf("Nuevas", "Activas", "Finalizadas")) assertTrue(texts.toString(), tab in texts)
        // The first new promotion's row shows its content title and subtitle; nothing is activated yet.
        assertTrue(texts.toString(), promotion("PRO-001").get("contentTitle").asString in texts)
        assertTrue(texts.toString(), promotion("PRO-001").get("subtitle").asString in texts)

        openNavidad(driver)
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("Fecha fin de promoción: 31 de diciembre de 2030") })
    }

    @Test
    fun theFinishedTabListsAFinishedJoinedPromotionUnderTheMonthItEarnedItsPoints() {
        val driver = openPromotions()
        driver.tap("Finalizadas")
        val texts = driver.texts()
        // The first earned entry supplies the points, brand and units the row must show.
        val earned = promotion("PRO-003").getAsJsonArray("_pointsEarned")[0].asJsonObject
        // The month spinner runs over the months with earnings; the newest one is shown with its promotions.
        assertTrue(texts.toString(), "Noviembre 2024" in texts)
        assertTrue(texts.toString(), "${earned.get("points").asString} PUNTOS" in texts)
        // Its row, under its format's section: the brand and the units bought that month.
        assertTrue(texts.toString(), earned.get("brandToby").asString in texts)
        assertTrue(texts.toString(), earned.get("units").asString in texts)
    }

    @Test
    fun aFinishedTankPromotionIsListedUnderItsSectionAloneWithNoEmptySections() {
        // Set before launch, so the app loads PRO-003 under a different format.
        promotion("PRO-003").addProperty("format", 2)
        val driver = openPromotions()
        driver.tap("Finalizadas")
        // Its section's header and its row, and no empty sections for the other formats.
        val list = driver.current.findViewById<androidx.recyclerview.widget.RecyclerView>(es.pelrevia.rentabilibar.R.id.rvCompletedPromos)
        // Two items, one header and one row: formats with no finished promotions add no header.
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** Scrolls the new promotions down to the last row, the microplan PRO-005, and opens its detail. */
    private fun openMicroplan(driver: AppDriver) {
        driver.current.findViewById<androidx.recyclerview.widget.RecyclerView>(es.pelrevia.rentabilibar.R.id.rvNewsPromos).run {
            // Scrolls to the last position so that row gets a bound view the tap can find by text.
            scrollToPosition(adapter!!.itemCount - 1)
        }
        // Lets the scroll finish before tapping the row.
        driver.settle(300)
        driver.tap(promotion("PRO-005").get("contentTitle").asString)
        assertEquals(PromoMicroplanActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun aMicroplanRowOfTheNewTabOpensTheMicroplanDetail() {
        val driver = openPromotions()
        openMicroplan(driver)
        // The microplan's detail: its subtitle, description, extra points and the join button.
        val texts = driver.texts()
        for (key in listOf("subtitle", "contentDescription", "extraPoints", "joinButton"))
            assertTrue(texts.toString(), promotion("PRO-005").get(key).asString in texts)
    }

    @Test
    fun aMicroplanIsJoinedOnceItsLegalBaseIsAccepted() {
        val driver = openPromotions()
        openMicroplan(driver)
        val base = promotion("PRO-005").getAsJsonArray("legalBases")[0].asJsonObject.get("label").asString
        assertTrue(driver.texts().toString(), base in driver.texts())
        // Join stays disabled until the legal base is accepted.
        assertFalse(driver.current.findViewById<android.view.View>(es.pelrevia.rentabilibar.R.id.btnJoin).isEnabled)

        driver.tap("@id/legalTermsCheck")
        driver.tap(promotion("PRO-005").get("joinButton").asString)

        assertTrue(driver.texts().toString(), "Te has apuntado a la promoción." in driver.texts())
        // Exactly one local joined, the active one.
        assertEquals(listOf("PDV-001"), joined("PRO-005"))
    }

    @Test
    fun joiningANewPromotionWithItsKitRecordsBothAndTheListShowsItActivated() {
        val driver = openPromotions()
        openNavidad(driver)
        driver.tap("Participar")
        driver.tap("Añadir kit de visibilidad")

        assertTrue(driver.texts().toString(), "Te has apuntado correctamente a la promoción" in driver.texts())
        assertTrue(joined("PRO-001").contains("PDV-001"))
        // The kit request is recorded separately from the join, under "_kits".
        assertEquals(listOf("PDV-001"), promotion("PRO-001").getAsJsonArray("_kits").map { it.asString })

        driver.tap("Ver más promociones")
        driver.settle(500)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // Back on the list: the promotion is no longer new; it is listed among the activated ones.
        assertFalse(driver.texts().toString(), promotion("PRO-001").get("subtitle").asString in driver.texts())
        assertTrue(driver.texts().toString(), promotion("PRO-002").get("subtitle").asString in driver.texts())
        driver.tap("Activas")
        assertTrue(driver.texts().toString(), promotion("PRO-001").get("subtitle").asString in driver.texts())
    }

    @Test
    fun aKitThatRanOutMeanwhileIsRefusedWhileTheJoinIsKept() {
        val driver = openPromotions()
        openNavidad(driver)
        // The last kit goes to another local while this one reads the promotion.
        promotion("PRO-001").getAsJsonArray("kitInfo")[0].asJsonObject.addProperty("available", false)
        driver.tap("Participar")
        driver.tap("Añadir kit de visibilidad")

        assertTrue(driver.texts().toString(), "El kit Kit de Navidad está agotado." in driver.texts())
        assertTrue(joined("PRO-001").contains("PDV-001"))
        // No "_kits" key at all: the refused kit left nothing behind, while the join above stands.
        assertFalse(promotion("PRO-001").has("_kits"))
    }

    @Test
    fun aPromotionJoinedMeanwhileByTheSameLocalIsRefused() {
        val driver = openPromotions()
        openNavidad(driver)
        // A colleague of the same local joins it while this user reads it.
        promotion("PRO-001").add("_joined", com.google.gson.JsonArray().apply { add("PDV-001") })
        driver.tap("Participar")

        assertTrue(driver.texts().toString(), "Ya participas en ${promotion("PRO-001").get("title").asString}." in driver.texts())
        // Still a single entry: the refused join did not add a duplicate.
        assertEquals(listOf("PDV-001"), joined("PRO-001"))
    }
}
