/*
 * Robolectric tests of the gifts section that compare what the catalogue, the filters and the
 * order details show with the seed JSON of the backend replacement. Each test reaches the section
 * from sign-in through the promotions-and-gifts tab. Expected labels are built from the same data:
 * points are formatted with German grouping into "N Puntos", which gives the dot separator the
 * catalogue uses, and a premise's orders are filtered from the orders array. Redemption tests read
 * the balance before and after to see what the backend took. Some tests edit the seed before
 * opening the app.
 */
package es.pelrevia.rentabilibar.presentation.home.gifts

import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.GiftDetailActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.detail.redeemGift.RedeemGiftActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.list.GiftsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.MyGiftsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.gifts.mygifts.detail.MyGiftDetailActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.points.PointsActivity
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
 * Gifts, reached from the start as a user does: log in, the promotions-and-gifts tab, "gifts". The catalogue of
 * the active local with its points, my gifts, their filters, a gift's detail and its redemption (which takes the
 * points in the backend replacement), and a redeemed gift's detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GiftsTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    private val server get() = backend.server

    /**
     * A getter, so every read goes to the current test's server data.
     */
    private val data get() = server.backend.data

    /**
     * first throws NoSuchElementException when no gift has that slug.
     */
    private fun gift(slug: String): JsonObject =
        data.getAsJsonArray("gifts").map { it.asJsonObject }.first { it.get("slug").asString == slug }

    /** Logs in as the demo user and opens the gifts from the bottom bar's promotions-and-gifts item. */
    private fun openGifts(): AppDriver {
        val driver = AppDriver().launch().signIn()
        // Settling lets home load before the bottom bar is tapped.
        driver.settle(1000)
        driver.tap("@id/promos_and_gifts")
        driver.tap("@id/cardViewGifts")
        // The gifts show inside HomeActivity, not in an activity of their own.
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun theCatalogueListsTheVisibleGiftsWithTheActiveLocalsPointsAndACategoryNarrowsIt() {
        val driver = openGifts()
        val texts = driver.texts()

        // The catalogue header shows the active local's balance followed by "ptos".
        assertTrue(texts.toString(), texts.contains("${server.backend.balance("PDV-001")} ptos"))
        for (slug in listOf("juego-6-copas", "sombrilla-terraza", "tarjeta-regalo-50")) {
            assertTrue(texts.toString(), texts.contains(gift(slug).get("name").asString))
        }
        // "300 Puntos" is the label of a seeded gift that the Terraza category leaves out below.
        assertTrue(texts.toString(), texts.contains("300 Puntos"))

        driver.tap("Terraza")

        // German grouping turns 2500 into "2.500".
        assertTrue(driver.texts().toString(), driver.texts().contains("2.500 Puntos"))
        assertFalse(driver.texts().toString(), driver.texts().contains("300 Puntos"))
    }

    /**
     * Keeps the orders whose premise field equals the given id.
     */
    private fun orders(premise: String) =
        data.getAsJsonArray("orders").map { it.asJsonObject }.filter { it.get("premise").asString == premise }

    @Test
    fun aGiftsDetailRedeemsItTakingItsPointsAndTheGiftThenShowsAmongMyGifts() {
        val driver = openGifts()
        val before = server.backend.balance("PDV-001")
        val gift = gift("juego-6-copas")

        driver.tap(gift.get("name").asString)
        assertEquals(GiftDetailActivity::class.java, driver.current.javaClass)
        // The detail writes points as "pts", unlike the catalogue's "Puntos".
        assertTrue(driver.texts().toString(), driver.texts().contains("${gift.get("points").asInt} pts"))

        // The first "Canjear" on the detail opens the redeem screen, and the second one confirms
        // there.
        driver.tap("Canjear")
        assertEquals(RedeemGiftActivity::class.java, driver.current.javaClass)
        driver.tap("Canjear")
        // The gift goes to the local: the confirmation names its address.
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("Recibirás tu regalo en tu local") })
        driver.tap("Continuar")

        // Back on the gifts: the points are taken in the backend and the order is listed under my gifts.
        driver.settle(1000)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertEquals(before - gift.get("points").asInt, server.backend.balance("PDV-001"))
        // The seed already holds one order for PDV-001, so this redemption makes two.
        assertEquals(2, orders("PDV-001").size)
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("${server.backend.balance("PDV-001")} ptos"))
        assertTrue(texts.toString(), texts.contains("En preparación"))
    }

    @Test
    fun aGiftCostingMoreThanTheLocalsPointsCannotBeRedeemed() {
        val driver = openGifts()
        val before = server.backend.balance("PDV-001")
        val gift = gift("sombrilla-terraza")
        // Checks the seed itself: the gift must cost more than the balance for this test to mean
        // anything.
        assertTrue(gift.get("points").asInt > before)

        driver.tap(gift.get("name").asString)
        driver.tap("Canjear")

        // Still on the detail, so the redeem screen never opened.
        assertEquals(GiftDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("No tienes puntos suficientes"))
        assertEquals(before, server.backend.balance("PDV-001"))
        // The count stays at the single seeded order.
        assertEquals(1, orders("PDV-001").size)
    }

    @Test
    fun theFilterScreenNarrowsTheCatalogueAndAFilterWithNoMatchListsNoGift() {
        val driver = openGifts()
        // The filter button of the catalogue (its icon inside the button).
        driver.tap("@id/icon_filter")
        assertEquals(GiftsFilterActivity::class.java, driver.current.javaClass)

        driver.tap("Entrega inmediata")
        driver.tap("Mostrar resultados")

        // Only the gifts delivered at once (digital) are left.
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        val digital = data.getAsJsonArray("gifts").map { it.asJsonObject }.filter { it.get("digital").asBoolean }
        val others = data.getAsJsonArray("gifts").map { it.asJsonObject }.filter { !it.get("digital").asBoolean }
        // Matching is by points label: every digital gift's label must be listed, and no other
        // gift's label.
        assertTrue(driver.texts().toString(), digital.all { "%,d Puntos".format(java.util.Locale.GERMANY, it.get("points").asInt) in driver.texts() })
        assertTrue(driver.texts().toString(), others.none { "%,d Puntos".format(java.util.Locale.GERMANY, it.get("points").asInt) in driver.texts() })

        // A category with no gift delivered at once: nothing is listed.
        driver.tap("Menaje")
        // With the filter still applied, no listed text ends in " Puntos".
        assertTrue(driver.texts().toString(), driver.texts().none { it.endsWith(" Puntos") })
    }

    /** The catalogue's point labels of [gifts], and those the catalogue lists. */
    private fun pointsOf(gifts: List<JsonObject>) = gifts.map { "%,d Puntos".format(java.util.Locale.GERMANY, it.get("points").asInt) }.toSet()
    /**
     * Both helpers return sets, so equal point values collapse: two gifts of 300 give a single
     * "300 Puntos".
     */
    private fun listedPoints(driver: AppDriver) = driver.texts().filter { it.endsWith(" Puntos") }.toSet()

    /** Opens the catalogue's filter screen, taps [choice] on it and shows the results. */
    private fun filter(driver: AppDriver, choice: String) {
        driver.tap("@id/icon_filter")
        driver.tap(choice)
        driver.tap("Mostrar resultados")
        // Showing the results returns to HomeActivity.
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun availableWithMyPointsListsTheGiftsTheLocalsBalanceCovers() {
        val driver = openGifts()
        filter(driver, "Disponibles con mis puntos")

        val balance = server.backend.balance("PDV-001")
        val gifts = data.getAsJsonArray("gifts").map { it.asJsonObject }
        // "Covers" includes a gift that costs exactly the balance, since the comparison is <=.
        assertEquals(pointsOf(gifts.filter { it.get("points").asInt <= balance }), listedPoints(driver))
    }

    @Test
    fun clearingTheFiltersListsEveryGiftAgain() {
        val driver = openGifts()
        val gifts = data.getAsJsonArray("gifts").map { it.asJsonObject }
        filter(driver, "Entrega inmediata")
        assertEquals(pointsOf(gifts.filter { it.get("digital").asBoolean }), listedPoints(driver))

        // The helper taps "Borrar filtros" on the filter screen and then shows the results.
        filter(driver, "Borrar filtros")
        assertEquals(pointsOf(gifts), listedPoints(driver))
    }

    @Test
    fun clearingTheFiltersAlsoResetsANarrowedPointsRange() {
        val driver = openGifts()
        driver.tap("@id/icon_filter")
        (driver.current as GiftsFilterActivity).binding.pointsSlider.values = listOf(0F, 300F)
        // Clearing after the slider was narrowed to 0–300 must restore the full range, so every
        // gift's label comes back.
        driver.tap("Borrar filtros")
        driver.tap("Mostrar resultados")

        assertEquals(pointsOf(data.getAsJsonArray("gifts").map { it.asJsonObject }), listedPoints(driver))
    }

    @Test
    fun aRedeemedGiftShowsItsOrderFromMyGiftsAndByIdFromThePointsHistory() {
        val driver = openGifts()
        // single() requires exactly one seeded order for PDV-001.
        val order = orders("PDV-001").single()

        // Tapping that order's status label, "Entregado", in my gifts opens its detail.
        driver.tap("Entregado")
        assertEquals(MyGiftDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains(order.get("num").asString))
        driver.back()

        // The points history names the redemption by its movement: its status opens the order by id.
        (driver.current as HomeActivity).binding.leftMenu.layoutMyPoints.performClick()
        driver.settle()
        assertEquals(PointsActivity::class.java, driver.current.javaClass)
        // Finds the history row titled "Canje de <gift name>" and clicks its status view.
        statusOf(driver, "Canje de ${gift("juego-6-copas").get("name").asString}").performClick()
        driver.settle()
        assertEquals(MyGiftDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains(order.get("num").asString))
        driver.back()

        // A movement that paid for no order: no gift has that id.
        statusOf(driver, "Compras de octubre").performClick()
        driver.settle()
        // A movement without an order opens the detail with its not-found message.
        assertTrue(driver.texts().toString(), driver.texts().any { it.startsWith("No encontramos el pedido") })
    }

    @Test
    fun theMyGiftsFilterNarrowsMyGiftsToTheChosenStatus() {
        // A second order, still being prepared, beside the delivered one.
        data.getAsJsonArray("orders").add(com.google.gson.JsonParser.parseString(
            """{"id": "ORD-002", "num": "P0002", "premise": "PDV-001", "gift": "GFT-003", "date": "2026-11-02", "status": 1, "points": 2000, "observations": null}"""))
        // The order was added to the seed before login, so the app loads it with the others.
        val driver = openGifts()
        driver.tap("Mis regalos")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Entregado", "En preparación")))

        // The filter button of my gifts (the one beside its category chips).
        val myGifts = driver.current.findViewById<View>(R.id.cg_my_brands).parent as ViewGroup
        var button: View = myGifts.findViewById(R.id.icon_filter)
        // Walks up the ancestors until one is clickable; it throws if none is clickable before the
        // root.
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        driver.settle()
        assertEquals(MyGiftsFilterActivity::class.java, driver.current.javaClass)

        driver.tap("En preparación")
        driver.tap("Mostrar resultados")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("En preparación"))
        assertFalse(driver.texts().toString(), driver.texts().contains("Entregado"))
    }

    /**
     * Unlike the other helpers, this one lists each parent before its children; the searches here
     * do not depend on that order.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** The status of the points history's row whose subject is [subject]. */
    private fun statusOf(driver: AppDriver, subject: String): View {
        // Gathers the child rows of every RecyclerView on screen. Only attached children count, so
        // rows scrolled out of view are not searched.
        val rows = all(driver.current.window.decorView).filterIsInstance<RecyclerView>()
            .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // first throws when no row holds a TextView whose text is exactly the subject.
        val row = rows.first { row -> all(row).any { it is TextView && it.text.toString() == subject } }
        // The status view is looked up within that row only.
        return row.findViewById(R.id.textStatus)
    }
}
