/*
 * Drives the app under Robolectric on a fixed 360×640 dp xhdpi screen with native graphics. Each
 * test signs in, opens My purchases from home's side menu and checks one or more of its tabs.
 * Every expected figure, name and share is read from the backend rule's data for PDV-001 instead
 * of being written into the test, so the assertions follow that data. Only the Spanish labels and
 * the formatted total are literals. JUnit makes a new instance for each test, so each test gets
 * its own rule and its own driver.
 */
package es.pelrevia.rentabilibar.presentation.purchases

import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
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
 * My purchases, reached from the side menu after logging in: the totals of the first business (beer), its
 * purchases by brand with their pie chart, and its monthly purchases against the year before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PurchasesTest {
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    /**
     * A getter, so every use reaches the rule's current server instead of a copy taken at
     * construction.
     */
    private val server get() = backend.server

    /** The purchases the backend keeps for Bar La Esquina, the demo user's first local, of one kind. */
    private fun purchases(kind: String): JsonObject =
        server.backend.data.getAsJsonObject("purchases").getAsJsonObject(kind).getAsJsonObject("PDV-001")

    /**
     * Flattens a view tree depth first, with a group listed before its children and a leaf listed
     * alone. For example, a root with two leaf children gives three views. The tests filter this
     * list by type to find a chart however deeply the layout nests it.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    @Test
    fun myPurchasesShowsTheTotalsThePurchasesByBrandAndTheMonthlyPurchases() {
        // Signing in must land on HomeActivity, since the cast below relies on it. The row is
        // clicked directly without opening the drawer, and settle then lets the next activity come
        // up before it is checked.
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutMyPurchases.performClick()
        driver.settle()
        assertEquals(MyPurchasesActivity::class.java, driver.current.javaClass)

        // Totals: the liters bought and the most bought reference.
        val total = purchases("total")
        // The message of each assertTrue is every text on screen, so a failure shows what the
        // screen did hold.
        assertTrue(driver.texts().toString(), "Total de Cerveza" in driver.texts())
        // The total is shown with a dot as the thousands separator. The next assertion ties this
        // literal to the data's 3150 litres, so changing the data fails there as well as here.
        assertTrue(driver.texts().toString(), "3.150 L." in driver.texts())
        assertEquals(3150, total.getAsJsonObject("quantitiesVariation").get("volumeValue").asInt)
        assertTrue(driver.texts().toString(), total.getAsJsonObject("topReference").get("brand").asString in driver.texts())

        // By brand: each brand's share, in the list and in the pie chart.
        driver.tap("Por marca")
        val brands = purchases("reference").getAsJsonArray("brandPercentages").map { it.asJsonObject }
        for (brand in brands) {
            // Each brandPercentages entry must appear as "<percentage>% <name>", with the
            // percentage exactly as the data writes it; for example, 62.5 gives "62.5% " followed
            // by the brand.
            assertTrue(driver.texts().toString(), "${brand.get("percentage").asString}% ${brand.get("name").asString}" in driver.texts())
        }
        // single() fails if the screen holds no pie chart or more than one.
        val pie = all(driver.current.window.decorView).filterIsInstance<PieChart>().single()
        // The two sides are compared as ordered lists, so the slices must keep the data's order as
        // well as its labels and values.
        assertEquals(brands.map { it.get("name").asString to it.get("percentage").asFloat },
            pie.data.dataSet.entries.map { (it as PieEntry).label to it.value })

        // Monthly: this year's purchases month by month in the chart's bars.
        driver.tap("Mensual")
        assertTrue(driver.texts().toString(), "Compras mensuales de cerveza" in driver.texts())
        val months = purchases("annual").getAsJsonArray("purchases").map { it.asJsonObject }
        val chart = all(driver.current.window.decorView).filterIsInstance<CombinedChart>().single()
        // Only the first bar data set is compared, with the month as x and this year's volume as
        // y; any other data set of the chart is left unchecked.
        assertEquals(months.map { it.get("month").asFloat to it.get("currentVolume").asFloat },
            chart.data.barData.dataSets.first().entries.map { it.x to it.y })
    }

    @Test
    fun aFormatNarrowsThePurchasesByBrandToItsReferences() {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutMyPurchases.performClick()
        driver.settle()
        driver.tap("Por marca")

        driver.tap("@id/btn_filter")
        driver.tap("Botella")
        driver.tap("@id/btnAccept")

        // Only what was bought in bottles: its references, and its brands' shares of those liters.
        val references = purchases("reference").getAsJsonArray("topReference").map { it.asJsonObject }
        // References of format 2 are taken as the bottles chosen in the filter, and every other
        // reference must disappear.
        val (bottles, others) = references.partition { it.get("format").asInt == 2 }
        val pie = all(driver.current.window.decorView).filterIsInstance<PieChart>().single()
        // Each bottle reference is expected as its own slice at 100, so this can match only while
        // the data's bottles come down to a single reference.
        assertEquals(bottles.map { it.get("brand").asString to 100f }, pie.data.dataSet.entries.map { (it as PieEntry).label to it.value })
        for (reference in bottles) assertTrue(driver.texts().toString(), "1. ${reference.get("brand").asString}" in driver.texts())
        // endsWith would also match a bottle's "1. <brand>" line, so this holds only while no
        // other reference shares a brand with a bottle.
        for (reference in others) assertFalse(driver.texts().toString(), driver.texts().any { it.endsWith(reference.get("brand").asString) })
    }

    @Test
    fun theLitresChangeIsTheirPercentageAndAFormatNeverBoughtEmptiesThePieAndItsLegend() {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutMyPurchases.performClick()
        driver.settle()
        val litres = purchases("total").getAsJsonObject("quantitiesVariation").get("volumePercentaje").asInt
        assertTrue(driver.texts().toString(), "+ $litres% L." in driver.texts())

        driver.tap("Por marca")
        driver.tap("@id/btn_filter")
        driver.tap("Lata")
        driver.tap("@id/btnAccept")

        // Nothing was bought in cans: no reference, no slice and no share in the legend.
        val pie = all(driver.current.window.decorView).filterIsInstance<PieChart>().single()
        // The can filter must leave the pie with no entry at all, not with entries at zero.
        assertEquals(0, pie.data.dataSet.entryCount)
        for (brand in purchases("reference").getAsJsonArray("brandPercentages").map { it.asJsonObject.get("name").asString })
            assertFalse(driver.texts().toString(), driver.texts().any { it.endsWith(brand) })
    }
}
