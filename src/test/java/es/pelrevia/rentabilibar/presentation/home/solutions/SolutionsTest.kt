/*
 * Drives the app under Robolectric through home's solutions tab against the backend replacement
 * that BackendRule provides, and checks both what the screens show and what the backend's
 * in-memory data records. Each test starts from openSolutions, which signs in and lands on the
 * tab. fragment then digs the available or contracted list page out of the solutions fragment's
 * children, and listed reads the solution titles visible on that page. Tests that change the
 * catalogue edit server.backend.data before openSolutions, so the app loads the edited data. After
 * the hiring form is sent, hirings reads back what the backend stored.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions

import android.Manifest
import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import analytics.JsAnalyticsBridge
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFragment
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFilterActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFragment
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.SolutionDetailActivity
import es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring.HiringsDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * Solutions, from the start: the home's solutions tab with the solutions on offer and those the local has, their
 * filters, a solution's detail, its hiring form (after which the solution is listed as contracted), a service paid
 * with points, and the supplier's web page with the app's script bridge and its downloads.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SolutionsTest {
    /**
     * A fresh backend replacement per test; server is a getter, so every read goes through the
     * rule's current server.
     */
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /**
     * pendingSolution is a field on SolutionsFragment that outlives a single test, so it is reset
     * before each one to keep a leftover value from reaching the next test.
     */
    @Before
    fun clearPendingSolution() {
        SolutionsFragment.pendingSolution = null
    }

    /** Logs in, picks Bar La Esquina if home asks for a local, and opens the solutions tab. */
    private fun openSolutions(): AppDriver {
        val driver = AppDriver().launch().signIn()
        // Gives home time to load the user's data before its texts are read.
        driver.settle(1000)
        // Home may first ask for a local; tapping it only when its name is on screen keeps the
        // helper working whether or not that choice appears.
        if (driver.texts().contains("Bar La Esquina")) driver.tap("Bar La Esquina")
        driver.tap("@id/solutions")
        // The tab opens inside home rather than as a new activity, so the current screen must
        // still be HomeActivity.
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        return driver
    }

    /**
     * Looks up the solutions fragment by its tag, then returns the last child of type F that is
     * added and has a created view, so instances without a view are skipped and the newest match
     * wins; both the !! and last throw when nothing matches, which fails the test.
     */
    private inline fun <reified F : Fragment> fragment(driver: AppDriver): F {
        val activity = driver.current as FragmentActivity
        val solutions = activity.supportFragmentManager.findFragmentByTag("SolutionsFragment")!!
        return solutions.childFragmentManager.fragments.filterIsInstance<F>().last { it.isAdded && it.view != null }
    }

    /**
     * Flattens a view tree depth-first, each parent before its children, so a search over the
     * result covers every nested view; a leaf gives a one-element list.
     */
    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)

    /** The solution names a list page shows. */
    private fun listed(page: Fragment): List<String> = all(page.requireView())
        .filter { it.id == R.id.textTitleSolution && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Looks the id up inside this page's own view, so a view with the same id on the other list
     * page is never clicked.
     */
    private fun click(page: Fragment, id: Int) {
        page.requireView().findViewById<View>(id).performClick()
    }

    /**
     * Hirings the backend stored for premise PDV-001 and the given solution id; an empty result
     * means the form sent nothing, and the tests' single() also fails if a request was stored
     * twice.
     */
    private fun hirings(solution: String) = server.backend.data.getAsJsonArray("hirings")
        .map { it.asJsonObject }.filter { it.get("premise").asString == "PDV-001" && it.get("solution").asString == solution }

    @Test
    fun theTabListsTheSolutionsOnOfferAndThoseTheLocalHas() {
        val driver = openSolutions()

        // assertEquals compares whole lists, so both the set of solutions and their order must
        // match: the offer shows all four, while the local's contracted list holds just one.
        assertEquals(listOf("Carta digital con QR", "Pedidos a tu distribuidor", "Curso de tirado de cerveza", "Música ambiente"),
            listed(fragment<AvailableSolutionsFragment>(driver)))
        assertEquals(listOf("Pedidos a tu distribuidor"), listed(fragment<ContractedSolutionsFragment>(driver)))
    }

    @Test
    fun thePaymentFilterNarrowsTheListAndACategoryWithoutMatchesShowsThePlaceholder() {
        val driver = openSolutions()
        val available = fragment<AvailableSolutionsFragment>(driver)

        // The filter is a separate activity; choosing the subscription payment and showing results
        // returns to home with the list narrowed to one.
        click(available, R.id.btn_filter)
        driver.settle()
        assertEquals(AvailableSolutionsFilterActivity::class.java, driver.current.javaClass)
        driver.tap("Suscripción")
        driver.tap("Mostrar resultados")

        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        assertEquals(listOf("Música ambiente"), listed(available))

        // Category chips are found by their label; with the subscription filter still applied,
        // this category has no match, so the list empties and the placeholder appears.
        val formacion = all(available.requireView()).first { it is TextView && it.text.toString() == "Formación" }
        formacion.performClick()
        driver.settle()
        assertEquals(emptyList<String>(), listed(available))
        // isShown is true only if the placeholder and all its ancestors are visible.
        assertTrue(available.requireView().findViewById<View>(R.id.no_solutions_placeholder).isShown)
    }

    @Test
    fun aPaymentFilterLeftEmptyKeepsThePickedCategory() {
        val driver = openSolutions()
        val available = fragment<AvailableSolutionsFragment>(driver)
        // Picks the category first and then confirms the filter without choosing any payment type.
        all(available.requireView()).first { it is TextView && it.text.toString() == "Formación" }.performClick()
        driver.settle()

        click(available, R.id.btn_filter)
        driver.settle()
        driver.tap("Mostrar resultados")

        // Confirming an empty payment filter must leave the category choice in force, so only that
        // category's solution remains.
        assertEquals(listOf("Curso de tirado de cerveza"), listed(available))
    }

    @Test
    fun theContractedFilterOffersOnlyThePaymentTypesTheLocalHas() {
        val driver = openSolutions()
        val contracted = fragment<ContractedSolutionsFragment>(driver)

        click(contracted, R.id.btn_filter)
        driver.settle()
        val filter = driver.current
        assertEquals(ContractedSolutionsFilterActivity::class.java, filter.javaClass)
        // Only the free option is visible; the subscription and one-off radios are hidden for this
        // local's contracted solutions.
        assertTrue(filter.findViewById<View>(R.id.radio_free_payment).isShown)
        assertFalse(filter.findViewById<View>(R.id.radio_subscription_payment).isShown)
        assertFalse(filter.findViewById<View>(R.id.radio_unic_payment).isShown)
        driver.tap("Gratuito")
        driver.tap("Mostrar resultados")

        assertEquals(listOf("Pedidos a tu distribuidor"), listed(contracted))
    }

    @Test
    fun theHiringFormSendsTheRequestAndTheSolutionIsThenListedAsContracted() {
        val driver = openSolutions()
        driver.tap("Carta digital con QR")
        assertEquals(SolutionDetailActivity::class.java, driver.current.javaClass)
        // The detail screen lists the plans to choose from and names the supplier.
        assertTrue(driver.texts().containsAll(listOf("Elige tu plan", "Plan básico", "QR Menú S.L.")))

        driver.tap("Plan básico")
        assertEquals(HiringsDataActivity::class.java, driver.current.javaClass)
        // The form comes filled in with the user's data from the backend.
        assertTrue(driver.texts().containsAll(listOf("Lucía", "demo@rentabilibar.es", "600123456")))
        // Units are typed and the legal terms ticked before sending; the next tests show what
        // happens when either is left out.
        driver.type("@id/tiEditTextUnits", "3")
        driver.tap("@id/legalTermsCheck")
        driver.tap("Solicitar")

        // single() fails unless exactly one request was stored. The typed units come back in the
        // request's brand field and the chosen plan in serviceType.
        val hiring = hirings("SOL-001").single()
        assertEquals(2, hiring.get("status").asInt)
        assertEquals("3", hiring.getAsJsonObject("request").get("brand").asString)
        assertEquals("CARTA_BASICO", hiring.getAsJsonObject("request").get("serviceType").asString)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // (The driver keeps home resumed under the screens it opened, so the user opens the tab again.)
        driver.tap("@id/solutions")
        // After the hire, the contracted list holds the new solution ahead of the one the local
        // already had.
        assertEquals(listOf("Carta digital con QR", "Pedidos a tu distribuidor"), listed(fragment<ContractedSolutionsFragment>(driver)))
    }

    @Test
    fun withoutUnitsNorPromotionalCodesTheFormShowsItsErrorAndSendsNothing() {
        val driver = openSolutions()
        driver.tap("Carta digital con QR")
        driver.tap("Plan básico")
        driver.tap("@id/legalTermsCheck")
        driver.tap("Solicitar")

        // Passing every on-screen text as the message makes a failure print what was shown
        // instead.
        assertTrue(driver.texts().toString(), driver.texts().contains("Indica el número de unidades"))
        assertEquals(HiringsDataActivity::class.java, driver.current.javaClass)
        assertTrue(hirings("SOL-001").isEmpty())
    }

    @Test
    fun withTheNameLeftEmptyTheFormCannotBeSent() {
        val driver = openSolutions()
        driver.tap("Carta digital con QR")
        driver.tap("Plan básico")
        driver.type("@id/tiEditTextUnits", "3")
        driver.tap("@id/legalTermsCheck")
        // Clearing the prefilled name disables the hire button; the tap that follows is checked to
        // change nothing, neither the screen nor the stored hirings.
        driver.type("@id/tiEditTextName", "")

        assertFalse(driver.current.findViewById<View>(R.id.btnHire).isEnabled)
        driver.tap("Solicitar")
        assertEquals(HiringsDataActivity::class.java, driver.current.javaClass)
        assertTrue(hirings("SOL-001").isEmpty())
    }

    @Test
    fun aPlanWithoutLegalBasesCanBeSent() {
        // Removes legalBases from the first service of the first solution in the first category
        // before the app loads the catalogue; that is the plan hired below, and with it gone the
        // request is sent without ticking the legal terms.
        server.backend.data.getAsJsonObject("solutions").getAsJsonArray("categories")[0].asJsonObject.getAsJsonArray("solutions")[0]
            .asJsonObject.getAsJsonArray("services")[0].asJsonObject.remove("legalBases")
        val driver = openSolutions()
        driver.tap("Carta digital con QR")
        driver.tap("Plan básico")
        driver.type("@id/tiEditTextUnits", "3")
        driver.tap("Solicitar")

        assertEquals("CARTA_BASICO", hirings("SOL-001").single().getAsJsonObject("request").get("serviceType").asString)
    }

    @Test
    fun aServicePaidWithPointsIsHiredOnceConfirmed() {
        val driver = openSolutions()
        driver.tap("Curso de tirado de cerveza")
        driver.tap("Curso presencial")
        // A service paid with points first asks for confirmation and names its price.
        assertTrue(driver.texts().toString(), driver.texts().contains("Esta solución cuesta 200 puntos. ¿Quieres contratarla?"))

        driver.tap("Sí, continuar")

        // The hiring is stored only once the confirmation is accepted, and the screen then reports
        // the request as sent.
        assertEquals("CURSO_TIRADO", hirings("SOL-002").single().getAsJsonObject("request").get("serviceType").asString)
        assertTrue(driver.texts().toString(), driver.texts().contains("¡Solicitud enviada!"))
    }

    @Test
    fun theSuppliersPageOfAContractedSolutionOpensWithTheAppsScriptBridge() {
        val driver = openSolutions()
        val contracted = fragment<ContractedSolutionsFragment>(driver)
        // The click listener may sit on a row container rather than on the title, so the walk up
        // the parent chain starts at the title itself and clicks the nearest view that has a
        // listener.
        all(contracted.requireView()).first { it is TextView && it.text.toString() == "Pedidos a tu distribuidor" }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick() }
        driver.settle()
        assertEquals(SolutionDetailActivity::class.java, driver.current.javaClass)

        driver.tap("Ir a la web")

        assertEquals(WebViewWithInjectedJsActivity::class.java, driver.current.javaClass)
        val web = shadowOf(driver.webView())
        // The base URL is stripped of any trailing slash before the path is added, so the expected
        // address comes out the same whichever form the server reports.
        assertEquals(server.baseUrl.trimEnd('/') + "/proveedores/pedidos", web.lastLoadedUrl)
        // The page gets the analytics bridge registered under this name, so the page's script can
        // call into the app.
        assertTrue(web.getJavascriptInterface("AnalyticsWebInterface") is JsAnalyticsBridge)
        // Once the page has loaded, the supplier's script is run in it.
        web.webViewClient.onPageFinished(driver.webView(), web.lastLoadedUrl)
        assertEquals("javascript:(function() {document.body.classList.add('rentabilibar-app');})()", web.lastLoadedUrl)

        // A file the page offers, once the user has allowed storage, is handed to the download manager for Downloads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val file = server.baseUrl.trimEnd('/') + "/proveedores/tarifas.pdf"
        // Calls the download listener as the web view would for a PDF attachment.
        web.downloadListener.onDownloadStart(file, "agent", "attachment; filename=tarifas.pdf", "application/pdf", 1024)
        val downloads = shadowOf(driver.current.getSystemService(DownloadManager::class.java))
        // Request ids are longs, and the newest queued request is taken as count minus one.
        val request = shadowOf(downloads.getRequest(downloads.getRequestCount() - 1L))
        assertEquals(file, request.uri.toString())
        assertEquals("tarifas.pdf", request.title)
        // The request keeps the file's URI, takes the name given in the content disposition as its
        // title, and targets the Download folder.
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/Download/tarifas.pdf"))
    }

    @Test
    fun aPlainDataFileFromTheSuppliersPageShowsAnError() {
        val driver = openSolutions()
        // Opens the contracted solution's detail by the same parent walk as the previous test.
        all(fragment<ContractedSolutionsFragment>(driver).requireView()).first { it is TextView && it.text.toString() == "Pedidos a tu distribuidor" }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick() }
        driver.settle()
        driver.tap("Ir a la web")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // A data: URL carrying plain text instead of a file offered by the page.
        shadowOf(driver.webView()).downloadListener.onDownloadStart("data:text/plain,hola", "agent", "", "text/plain", 4)

        // Compares with the string resource, so a change in the wording does not break the test.
        assertEquals(driver.current.getString(R.string.dialog_error_default), ShadowToast.getTextOfLatestToast())
    }
}
