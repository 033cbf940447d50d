/*
 * Runs "Mis puntos" against the backend replacement with the version message removed, so home
 * shows its content at once and openMyPoints can click the side menu's entry right after sign-in.
 * Tests compare the screen with figures from the backend's data: movements() filters the points
 * array by local, and server.backend.balance gives each local's balance. Some tests seed the data
 * before launch, adding a movement without points, a chain flag or a third local. filterEarned and
 * assertListed share the steps of filtering and then checking which movements show. The transfer
 * tests tick a source through sourceCheckBox and follow the screens to the summary, then check
 * both balances in the backend.
 */
package es.pelrevia.rentabilibar.presentation.points

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.points.transfer.PointsTransferActivity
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
 * My points, reached from the side menu after logging in: each local's balance, the movements of this year with
 * their expiry, the filter of the movements, and the transfer of points from one local to another.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PointsTest {
    /**
     * versionMessage false removes the message from the config, so nothing covers the home screen
     * before the side menu is used.
     */
    @get:Rule
    val backend = BackendRule(versionMessage = false)
    /**
     * This is a getter because the rule assigns server in before(), after this class is built.
     */
    private val server get() = backend.server

    /**
     * Looks up a local by id. first throws if the id is unknown.
     */
    private fun premise(id: String): JsonObject = server.backend.data.getAsJsonArray("premises")
        .map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun premiseName(id: String): String = premise(id).get("name").asString

    /**
     * The local's movements in the order of the backend's array. A movement without a premise
     * field would throw on asString.
     */
    private fun movements(premise: String): List<JsonObject> = server.backend.data.getAsJsonArray("points")
        .map { it.asJsonObject }.filter { it.get("premise").asString == premise }

    /** Logs in as demo (Bar La Esquina and Cervecería El Puerto) and opens "Mis puntos" from the side menu. */
    private fun openMyPoints(): AppDriver {
        val driver = AppDriver().launch().signIn()
        (driver.current as HomeActivity).binding.leftMenu.layoutMyPoints.performClick()
        // Lets the points screen start before its class is checked.
        driver.settle()
        assertEquals(PointsActivity::class.java, driver.current.javaClass)
        return driver
    }

    /**
     * Lists a view and all its descendants depth first, with the root first.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** Ticks a local in the transfer's list of source locals. */
    private fun sourceCheckBox(driver: AppDriver, name: String): View {
        // The list's children are only the rows laid out at that moment, so a local scrolled out
        // of view is not found and first throws.
        val list = driver.current.findViewById<RecyclerView>(R.id.recyclerSourceLocals)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> all(row).any { it is TextView && it.text.toString() == name } }
        // The checkbox inside the matched row. The return type sets the type that findViewById
        // returns.
        return row.findViewById(R.id.checkBoxLocal)
    }

    @Test
    fun myPointsShowsEachLocalsBalanceItsMovementsAndTheirExpiry() {
        val driver = openMyPoints()

        val texts = driver.texts()
        // Each local's card with the balance the backend computes from its movements.
        for (id in listOf("PDV-001", "PDV-002")) {
            assertTrue(texts.toString(), premiseName(id) in texts)
            // The balance must appear as a whole text, because `in` on the list of texts compares
            // whole strings and not parts of them.
            assertTrue(texts.toString(), server.backend.balance(id).toString() in texts)
        }
        // The first local's movements of this year, what they earned and what was redeemed.
        val esquina = movements("PDV-001")
        for (movement in esquina) {
            assertTrue(texts.toString(), movement.get("subject").asString in texts)
            // Each movement's points followed by " ptos". A movement of 500 points needs the text
            // "500 ptos".
            assertTrue(texts.toString(), "${movement.get("points").asInt} ptos" in texts)
        }
        // The earned total keeps the positive points, because coerceAtLeast turns negative ones
        // into 0. The line below keeps the negative points as the redeemed total. For movements of
        // 500, -200 and 300, the earned total is 800 and the redeemed total is -200.
        assertTrue(texts.toString(), esquina.sumOf { it.get("points").asInt.coerceAtLeast(0) }.toString() in texts)
        assertTrue(texts.toString(), esquina.sumOf { it.get("points").asInt.coerceAtMost(0) }.toString() in texts)
        // The points that expire next, with their date.
        assertTrue(texts.toString(), texts.any { it.contains("31/03/2027") && it.contains("caducarán: 300 puntos") })
    }

    @Test
    fun theFilterNarrowsTheMovementsAndAFilterWithNoMatchShowsNone() {
        val driver = openMyPoints()

        driver.tap("@id/btn_filter")
        assertEquals(PointsFilterActivity::class.java, driver.current.javaClass)
        // The redeemed filter, applied on its own.
        driver.tap("Puntos canjeados")
        driver.tap("Aplicar")

        assertEquals(PointsActivity::class.java, driver.current.javaClass)
        // A movement of 0 points is in neither list, so the test does not check it.
        val redeemed = movements("PDV-001").filter { it.get("points").asInt < 0 }
        val earned = movements("PDV-001").filter { it.get("points").asInt > 0 }
        for (movement in redeemed) assertTrue(driver.texts().toString(), movement.get("subject").asString in driver.texts())
        for (movement in earned) assertFalse(driver.texts().toString(), movement.get("subject").asString in driver.texts())
        assertEquals("1", driver.current.findViewById<TextView>(R.id.index).text.toString())

        // Nothing was redeemed in the last month: the list empties and the no-points placeholder shows.
        driver.tap("@id/btn_filter")
        driver.tap("Último mes")
        driver.tap("Aplicar")

        assertEquals(PointsActivity::class.java, driver.current.javaClass)
        for (movement in movements("PDV-001")) assertFalse(driver.texts().toString(), movement.get("subject").asString in driver.texts())
        // With no movement left, the placeholder is shown in place of the list.
        assertTrue(driver.current.findViewById<View>(R.id.no_points_placeholder).isShown)
        assertEquals("2", driver.current.findViewById<TextView>(R.id.index).text.toString())
    }

    @Test
    fun theFilterOpensForALocalWithNoMovements() {
        // Removes every movement of PDV-001 before launch, so the selected local has none. The
        // filter must still open.
        server.backend.data.getAsJsonArray("points").removeAll { it.asJsonObject.get("premise").asString == "PDV-001" }
        val driver = openMyPoints()

        driver.tap("@id/btn_filter")

        assertEquals(PointsFilterActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun theCustomRangeOffersEveryMonthOfTheMovementsAndIsKeptWhenTheFilterReopens() {
        val driver = openMyPoints()
        driver.tap("@id/btn_filter")
        driver.tap("@id/radio_range_dates_custom")

        // From September 15th to December 3rd: four months, December too, though its day comes before the 15th.
        val start = driver.current.findViewById<android.widget.Spinner>(R.id.spinner_start_custom_date)
        val end = driver.current.findViewById<android.widget.Spinner>(R.id.spinner_end_custom_date)
        // Both spinners offer the same four months, from September through December.
        assertEquals(4, start.adapter.count)
        assertEquals(4, end.adapter.count)
        // Each spinner takes its second month.
        start.setSelection(1)
        end.setSelection(1)
        // Lets the selection listeners run before the filter is applied.
        driver.settle()
        driver.tap("Aplicar")

        driver.tap("@id/btn_filter")
        // Opening the filter again shows the months chosen last time.
        assertEquals(1, driver.current.findViewById<android.widget.Spinner>(R.id.spinner_start_custom_date).selectedItemPosition)
        assertEquals(1, driver.current.findViewById<android.widget.Spinner>(R.id.spinner_end_custom_date).selectedItemPosition)
    }

    @Test
    fun aMovementWithoutPointsIsLeftOutWhenTheSliderNarrowsTheMovements() {
        // deepCopy leaves the original movement untouched. The copy gets its own id and subject,
        // and its points field is removed.
        val movement = movements("PDV-001")[0].deepCopy().apply { addProperty("id", "MOV-900"); addProperty("subject", "Sin puntos"); remove("points") }
        server.backend.data.getAsJsonArray("points").add(movement)
        val driver = openMyPoints()

        filterEarned(driver, upTo = 1000f)

        // For the copy without points, get returns null, and `null in 1..1000` is false, so that
        // movement is one of those that must not be listed.
        val (within, outside) = movements("PDV-001").partition { it.get("points")?.asInt in 1..1000 }
        assertListed(driver, within, outside)
    }

    /** Bar La Esquina, the local selected, becomes a chain: my points leave it out. */
    private fun selectedLocalIsAChain() =
        premise("PDV-001").addProperty("isChain", true)

    @Test
    fun withAChainSelectedMyPointsShowsTheOtherLocal() {
        selectedLocalIsAChain()

        val driver = openMyPoints()

        assertTrue(driver.texts().toString(), premiseName("PDV-002") in driver.texts())
        assertTrue(driver.texts().toString(), server.backend.balance("PDV-002").toString() in driver.texts())
        // The chain is left out of the screen.
        assertFalse(driver.texts().toString(), premiseName("PDV-001") in driver.texts())
    }

    @Test
    fun withAChainSelectedAmongSeveralLocalsMyPointsShowsTheFirstOther() {
        selectedLocalIsAChain()
        // demo has a third local, Taberna Los Arcos (no chain), with a movement of its own
        server.backend.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("premises").add("PDV-003")
        premise("PDV-003").addProperty("isChain", false)
        // A copy of a PDV-002 movement, moved to PDV-003 under a new id, so the third local has a
        // movement of its own.
        val movement = movements("PDV-002")[0].deepCopy().apply { addProperty("id", "MOV-900"); addProperty("premise", "PDV-003") }
        server.backend.data.getAsJsonArray("points").add(movement)

        val driver = openMyPoints()

        assertTrue(driver.texts().toString(), premiseName("PDV-002") in driver.texts())
        assertTrue(driver.texts().toString(), premiseName("PDV-003") in driver.texts())
        // The screen's selected local is PDV-002, the first local other than the chain.
        assertEquals(premiseName("PDV-002"), driver.current.findViewById<TextView>(R.id.local_name).text.toString())
    }

    /** Filters the movements to the earned points, the slider's upper end moved down to [upTo] when given. */
    private fun filterEarned(driver: AppDriver, upTo: Float? = null) {
        driver.tap("@id/btn_filter")
        driver.tap("Puntos ganados")
        // The points slider only appears once the earned filter is chosen.
        val slider = driver.current.findViewById<com.google.android.material.slider.RangeSlider>(R.id.points_slider)
        assertTrue(slider.isShown)
        // The lower thumb stays where it is and the upper thumb moves to upTo. Without upTo the
        // slider keeps its full range.
        if (upTo != null) slider.values = listOf(slider.values[0], upTo)
        driver.tap("Aplicar")
        assertEquals(PointsActivity::class.java, driver.current.javaClass)
    }

    private fun assertListed(driver: AppDriver, listed: List<JsonObject>, others: List<JsonObject>) {
        // Each expected movement is found by its subject among the whole texts, and each movement
        // of the other list must be absent.
        for (movement in listed) assertTrue(driver.texts().toString(), movement.get("subject").asString in driver.texts())
        for (movement in others) assertFalse(driver.texts().toString(), movement.get("subject").asString in driver.texts())
    }

    @Test
    fun earnedPointsAloneListEveryEarnedMovement() {
        val driver = openMyPoints()
        filterEarned(driver)
        // Movements with points above 0 must show. The rest, 0 points included, must not.
        val (earned, redeemed) = movements("PDV-001").partition { it.get("points").asInt > 0 }
        assertListed(driver, earned, redeemed)
    }

    @Test
    fun movingOneEndOfThePointsSliderNarrowsTheMovementsToItsRange() {
        val driver = openMyPoints()
        filterEarned(driver, upTo = 1000f)
        // The range is inclusive, so a movement of exactly 1000 points must be listed, while 1001
        // or 0 must not.
        val (within, outside) = movements("PDV-001").partition { it.get("points").asInt in 1..1000 }
        assertListed(driver, within, outside)
    }

    @Test
    fun aTransferMovesPointsFromOneLocalToAnother() {
        val driver = openMyPoints()
        driver.tap("Transferir puntos")
        assertEquals(PointsTransferActivity::class.java, driver.current.javaClass)

        // The source is ticked through its row's checkbox, found by the local's name.
        sourceCheckBox(driver, "Bar La Esquina").performClick()
        driver.settle()
        driver.tap("Continuar")
        // The source is no destination: only the other local is offered.
        val destinations = driver.current.findViewById<ViewGroup>(R.id.radioGroupDestinationLocals)
        // Only the text views inside the group are read, RadioButtons included, and the one
        // destination offered is the local not chosen as the source.
        assertEquals(listOf("Cervecería El Puerto"), all(destinations).filterIsInstance<TextView>().map { it.text.toString() })
        driver.tap("Cervecería El Puerto")
        driver.type("@id/inputPointsToTransfer", "200")
        driver.tap("Continuar")

        // The summary: the destination's points now, what it receives and its new total.
        val puerto = server.backend.balance("PDV-002")
        // Spaces are removed before comparing, so "+ 200 PTS." and "+200 PTS." both match.
        assertTrue(driver.texts().toString(), driver.texts().any { it.replace(" ", "") == "+200PTS." })
        assertTrue(driver.texts().toString(), driver.texts().any { it.replace(" ", "") == "${puerto + 200}PTS." })
        driver.tap("Confirmar transferencia")
        assertTrue(driver.texts().toString(), "Transferencia realizada" in driver.texts())
        driver.tap("Volver")

        // PDV-001 starts at 2250, the balance the last test also asserts. After the transfer it
        // holds 2050, which the screen shows below.
        assertEquals(2250 - 200, server.backend.balance("PDV-001"))
        assertEquals(puerto + 200, server.backend.balance("PDV-002"))
        // Back on my points, both locals show their new balance.
        assertEquals(PointsActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), "2050" in driver.texts() && "${puerto + 200}" in driver.texts())
    }

    @Test
    fun aTransferCannotTakeMoreThanTheSourceHasNorEmptyEveryLocal() {
        val driver = openMyPoints()
        driver.tap("Transferir puntos")

        // With one local ticked as a source, the other is kept as a destination: it can't be ticked too.
        sourceCheckBox(driver, "Bar La Esquina").performClick()
        driver.settle()
        // Once one source is ticked, the other local's checkbox is disabled.
        assertFalse(sourceCheckBox(driver, "Cervecería El Puerto").isEnabled)

        driver.tap("Continuar")
        driver.tap("Cervecería El Puerto")
        // One point more than the source holds.
        driver.type("@id/inputPointsToTransfer", "${server.backend.balance("PDV-001") + 1}")
        driver.tap("Continuar")

        // The error shows and the amount field is still there, so the transfer did not move on to
        // its summary.
        assertTrue(driver.current.findViewById<View>(R.id.textPointsError).isShown)
        assertTrue(driver.current.findViewById<View>(R.id.inputPointsToTransfer).isShown)
        // The backend's balance is unchanged.
        assertEquals(2250, server.backend.balance("PDV-001"))
    }
}
