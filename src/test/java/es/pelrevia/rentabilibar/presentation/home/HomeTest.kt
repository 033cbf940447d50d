/*
 * Robolectric tests of the home activity after sign-in, each on a fresh backend replacement from
 * BackendRule. signedIn launches the app, signs in, settles and dismisses the config message when
 * it shows. The tests then tap tabs, menu entries and links, and check which fragment fills
 * R.id.container, which activity is current, or what the backend data now holds. Expected values
 * are read from the same JSON the server serves, so the checks follow the seed data. The
 * notification tests get the launch intent from the Marketing Cloud SDK's private config by
 * reflection.
 */
package es.pelrevia.rentabilibar.presentation.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.home.HomeFragment
import app.news.NewsFragment
import app.storage.DiskDataStore
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivity
import es.pelrevia.rentabilibar.presentation.locals.cif.LocalCifActivity
import kn.GiftsFragment
import promos.PromosFragment
import es.pelrevia.rentabilibar.presentation.home.home.shortcutssettings.ShortcutsSettingsActivity
import es.pelrevia.rentabilibar.presentation.login.LoginActivity
import es.pelrevia.rentabilibar.presentation.pincode.PinCodeActivity
import es.pelrevia.rentabilibar.presentation.purchases.MyPurchasesActivity
import es.pelrevia.rentabilibar.presentation.profile.ProfileActivity
import es.pelrevia.rentabilibar.RentabilibarApplication
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The home shell after a login: its tabs, its side menu, logout, its deep links, the dashboard and the shortcut
 * settings, on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {
    /**
     * Unlike the rules that pass versionMessage = false, this one keeps the default, and signedIn
     * dismisses the "Entendido" message if it appears.
     */
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /**
     * The cast throws ClassCastException when another activity is in front, which fails the test
     * at that point.
     */
    private fun home(driver: AppDriver): HomeActivity = driver.current as HomeActivity

    /** Logged in from the start, on home, with the config's message read. */
    private fun signedIn(): AppDriver {
        val driver = AppDriver().launch().signIn()
        // A full second of settling lets the dashboard load and any message dialog appear before
        // texts are read.
        driver.settle(1000)
        // The dialog is tapped away only when present, so tests also pass when no message shows.
        if (driver.texts().contains("Entendido")) driver.tap("Entendido")
        return driver
    }

    private fun chips(driver: AppDriver): List<String> {
        val group = home(driver).findViewById<ChipGroup>(R.id.chipGroupShortcuts)
        // Every child of the group is cast to Chip, including the trailing "Configurar accesos
        // directos" chip that the shortcut assertions expect.
        return (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }
    }

    /** The user's shortcuts on the backend, in their order. */
    private fun backendShortcuts(email: String): List<String> =
        server.backend.data.getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == email }
            .getAsJsonArray("shortCuts").map { it.asJsonObject }.filter { !it["userOrder"].isJsonNull }
            .sortedBy { it["userOrder"].asInt }.map { it["name"].asString }

    @Test
    fun afterLoginHomeShowsTheDashboardAndEachTabLoadsItsSection() {
        val driver = signedIn()

        val home = home(driver)
        // The fragment in R.id.container shows which section a tab loaded.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)

        driver.tap("@id/news")
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is NewsFragment)

        driver.tap("@id/navHome")
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
    }

    @Test
    fun theMenuIconOpensTheSideMenuWhoseEntriesOpenTheirScreens() {
        val driver = signedIn()

        driver.openSideMenu()

        val texts = driver.texts()
        for (entry in listOf("Mis locales", "Mis compras", "Mis datos", "Ayuda", "Cerrar sesión")) {
            assertTrue(texts.toString(), entry in texts)
        }

        driver.tap("Mis compras")
        // Checks the list of activities opened so far rather than the current one.
        assertTrue(driver.opened.toString(), MyPurchasesActivity::class.java in driver.opened)
    }

    @Test
    fun theDashboardShowsTheLocalsPromotionsArticlesAndPurchasesFromTheBackend() {
        val driver = signedIn()

        val data = server.backend.data
        val texts = driver.texts()
        // Picks the first seeded promotion flagged visibleHomeApp and expects its title on the
        // dashboard.
        val promo = data.getAsJsonArray("promotions").map { it.asJsonObject }.first { it["visibleHomeApp"].asBoolean }
        assertTrue(texts.toString(), promo["title"].asString in texts)
        val volume = data.getAsJsonObject("purchases").getAsJsonObject("home").getAsJsonObject("PDV-001")
            .getAsJsonObject("quantitiesVariation")["volumeValue"].asInt
        // The volume is formatted with Spanish grouping, so 12345 must appear as "12.345".
        // contains allows other text around it.
        assertTrue(texts.toString(), texts.any { it.contains(String.format(java.util.Locale("es", "ES"), "%,d", volume)) })
        // A user with a local gets no card to add one.
        assertTrue(texts.toString(), "Da de alta tu local" !in texts)
    }

    @Test
    fun theDashboardsFirstScreenShowsThePointsAndPurchases() {
        val home = home(signedIn())

        for (id in listOf(R.id.textCurrentPoints, R.id.recyclerViewMyPurchases)) {
            val view = home.findViewById<android.view.View>(id)
            // isShown together with a non-empty global visible rect means each view is visible and
            // at least partly on screen without scrolling. The resource entry name labels a
            // failure.
            assertTrue(home.resources.getResourceEntryName(id), view.isShown && view.getGlobalVisibleRect(android.graphics.Rect()))
        }
    }

    @Test
    fun aUserWithoutALocalGetsTheCardToAddOne() {
        // Signs in as a different user from the one signIn() uses with no arguments: one that has
        // no local.
        val driver = AppDriver().launch().signIn("camarero@rentabilibar.es", "barra2026")
        driver.settle(1000)
        if (driver.texts().contains("Entendido")) driver.tap("Entendido")

        // The first entry of home.newUsers in the seed is the card expected for users without a
        // local.
        val card = server.backend.data.getAsJsonObject("home").getAsJsonArray("newUsers")[0].asJsonObject
        val texts = driver.texts()
        assertTrue(texts.toString(), card["title"].asString in texts)

        // The add-local card opens the form for the local's tax id.
        driver.tap("Añade el CIF de tu local")
        assertEquals(LocalCifActivity::class.java, driver.current.javaClass)
        // Going back returns to home so the card's button can be tapped.
        driver.back()

        // Its link (users/premises) opens the profile on the user's locals, where one is added.
        driver.tap(card["buttonText"].asString)
        assertEquals(ProfileActivity::class.java, driver.current.javaClass)
        // The profile was reached through the link, whose uri remains as the intent's data.
        assertEquals("pelrevia.rentabilibar://users/premises", driver.current.intent.dataString)
    }

    @Test
    fun thePromotionsTabLetsTheUserChoosePromotionsOrGifts() {
        val driver = signedIn()
        val home = home(driver)

        driver.tap("@id/promos_and_gifts")
        // The tab shows a choice whose only texts are these two options, in this order.
        assertEquals(listOf("Regalos", "Promociones"), driver.texts())
        driver.tap("Regalos")
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is GiftsFragment)

        // Returning to home first means the promotions tab is tapped afresh and offers its choice
        // again.
        driver.tap("@id/navHome")
        driver.tap("@id/promos_and_gifts")
        driver.tap("Promociones")
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is PromosFragment)
    }

    @Test
    fun pickingAnotherLocalInTheHeaderShowsThatLocalsDashboard() {
        val driver = signedIn()

        driver.tap("@id/actionButton")
        // The header's action button lists the user's locals. The checks below treat this one as
        // PDV-002.
        driver.tap("Cervecería El Puerto")

        val texts = driver.texts()
        // Maps a premise id to the names of the stores in its seeded detail.
        val stores = { id: String ->
            server.backend.data.getAsJsonArray("premises").map { it.asJsonObject }.first { it["id"].asString == id }
                .getAsJsonObject("detail").getAsJsonArray("stores").map { it.asJsonObject["name"].asString }
        }
        assertTrue(texts.toString(), "Lo sentimos" !in texts)
        assertTrue(texts.toString(), "${server.backend.balance("PDV-002")} puntos" in texts)
        // Every store of the second local must show and none of the first local's, so the
        // dashboard was replaced rather than merged.
        assertTrue(texts.toString(), texts.containsAll(stores("PDV-002")) && stores("PDV-001").none { it in texts })
    }

    @Test
    fun anInAppMessageWaitsForHomeAndShowsWhenHomeIsBackInFront() {
        val driver = signedIn()
        val app = ApplicationProvider.getApplicationContext<RentabilibarApplication>()

        // The message arrives: the application keeps it for home instead of showing it.
        MarketingCloudSdk.requestSdk { it.inAppMessageManager.showMessage("iam-navidad") }
        // Settling lets the SDK callback and the application's handling run on the main looper.
        driver.settle()
        // app.deeplink holds the id of the waiting message.
        assertEquals("iam-navidad", app.deeplink)

        // The user leaves home and comes back: home shows the waiting message, which is then no longer waiting.
        driver.tap("Configurar accesos directos")
        // Opening shortcut settings and going back brings HomeActivity to the front again, which
        // is when it shows the waiting message.
        driver.back()
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // An empty string means the message was shown and is no longer waiting.
        assertEquals("", app.deeplink)
    }

    @Test
    fun logoutClearsTheSessionAndGoesToTheLogin() {
        val driver = signedIn()

        home(driver).binding.leftMenu.layoutLogout.performClick()
        // 1.5 s of settling covers the logout and the move to the login screen.
        driver.settle(1500)

        assertEquals(LoginActivity::class.java, driver.current.javaClass)
        // A new DiskDataStore on the application context reads the stored tokens; a null or an
        // empty value both count as cleared.
        val store = DiskDataStore(ApplicationProvider.getApplicationContext())
        assertTrue(store.getString("key_refresh_token").isNullOrEmpty())
        assertTrue(store.getString("key_access_token").isNullOrEmpty())
    }

    @Test
    fun aNotificationRouteOpensItsSectionInHome() {
        val driver = signedIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // What RentabilibarApplication.createDeeplinkIntent builds for the notification's route.
        val intent = Intent(context, HomeActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra("deeplink_extra", "articles/terrazas-en-invierno").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The route travels in the "deeplink_extra" extra as "articles/<slug>".
        driver.open(intent)

        // Home opens its news section at that article, which the news section opens.
        assertEquals(ArticleDetailActivity::class.java, driver.current.javaClass)
    }

    /** The intent the app's push configuration gives a tapped notification. */
    private fun notificationIntent(message: NotificationMessage): Intent {
        // !! throws if the SDK has no instance at this point.
        val sdk = MarketingCloudSdk.getInstance()!!
        // The config is read from the SDK's private "config" field by reflection, because the test
        // needs the launch intent provider the app set there.
        val config = sdk.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(sdk) as MarketingCloudConfig
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // shadowOf on the PendingIntent exposes the Intent it wraps, which is what a tap on the
        // notification would send.
        return shadowOf(config.notificationCustomizationOptions!!.launchIntentProvider!!.getNotificationPendingIntent(context, message)).savedIntent
    }

    @Test
    fun twoNotificationsWithDifferentRoutesEachOpenTheirOwn() {
        val driver = signedIn()
        // An intent for another route is built first, so the check below shows the second
        // notification's intent carries its own route and not the earlier one.
        notificationIntent(NotificationMessage("1", "Regalos", customKeys = mapOf("deeplink" to "gifts/sombrilla-terraza")))

        driver.open(notificationIntent(NotificationMessage("2", "Terrazas", customKeys = mapOf("deeplink" to "articles/terrazas-en-invierno"))))

        assertEquals(ArticleDetailActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun aNotificationWithoutARouteOpensHome() {
        signedIn()

        // This message has no "deeplink" custom key.
        val intent = notificationIntent(NotificationMessage("3", "Novedades"))

        // With no route, the intent's component is HomeActivity.
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun theAppsLinksResolveToTheirScreensAndAnUnknownOneLeavesHomeAsItIs() {
        val driver = signedIn()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // resolveActivity matches the uri against the manifest's intent filters and gives null
        // when nothing handles it.
        val resolve = { link: String ->
            context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)?.activityInfo?.name
        }
        assertEquals(HomeActivity::class.java.name, resolve("pelrevia.rentabilibar://gifts"))
        // A second scheme also resolves to home.
        assertEquals(HomeActivity::class.java.name, resolve("barapp://articles"))
        assertEquals(PinCodeActivity::class.java.name, resolve("pelrevia.rentabilibar://pincodes/1234"))

        // The explicit component makes the unknown uri reach HomeActivity even though no filter
        // matches it.
        val unknown = Intent(Intent.ACTION_VIEW, Uri.parse("pelrevia.rentabilibar://desconocido/7"), context, HomeActivity::class.java)
        val home = home(driver.open(unknown))

        // Home keeps its dashboard fragment instead of switching section.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertEquals(home, driver.current)
    }

    @Test
    fun theDashboardShowsTheUsersShortcutsFromTheBackend() {
        val driver = signedIn()

        // backendShortcuts keeps only shortcuts with a non-null userOrder and sorts them by it, so
        // expected follows the user's chosen order.
        val expected = backendShortcuts("demo@rentabilibar.es")
        // The chips show those names in that order, followed by the fixed settings chip.
        assertEquals(expected + "Configurar accesos directos", chips(driver))
    }

    @Test
    fun shortcutSettingsSaveTheNewChoiceToTheBackendAndTheDashboardShowsIt() {
        val driver = signedIn()

        driver.tap("Configurar accesos directos")
        assertEquals(ShortcutsSettingsActivity::class.java, driver.current.javaClass)
        driver.tap("Añadir")
        // Read after tapping "Añadir" but before saving, so this is still the old backend count.
        val added = backendShortcuts("demo@rentabilibar.es").size
        driver.tap("@id/saveButton")

        val saved = backendShortcuts("demo@rentabilibar.es")
        // Saving stores one more shortcut, for example 4 before and 5 after.
        assertEquals(added + 1, saved.size)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        // Home's chips follow the newly saved order.
        assertEquals(saved + "Configurar accesos directos", chips(driver))
    }

    @Test
    fun savingFewerThanThreeShortcutsWarnsAndSavesNothing() {
        val driver = signedIn()
        val before = backendShortcuts("demo@rentabilibar.es")

        driver.tap("Configurar accesos directos")
        // One removal is enough to fall below the minimum the save checks.
        driver.tap("Quitar")
        driver.tap("@id/saveButton")

        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("Selecciona al menos un acceso directo") })
        // The backend list is unchanged, and the screen stays on the settings.
        assertEquals(before, backendShortcuts("demo@rentabilibar.es"))
        assertNotNull(driver.current as? ShortcutsSettingsActivity)
    }
}
