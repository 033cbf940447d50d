/*
 * Runs the news section against the backend replacement. Each test signs in, then opens the news
 * tab through openNews or an article through openLink, and checks the feed, its filter, the topic
 * settings, the article detail and the podcast player. A @Before step clears the config's version
 * message and resets the podcast screen's static PlayerState, so one test's podcast does not carry
 * into the next. Tests that need other data edit server.backend.data before launching. The topic
 * tests read the demo user's _subjects back from that data after saving. tapInRow and all walk the
 * view tree to reach a control inside one list row.
 */
package es.pelrevia.rentabilibar.presentation.home.news

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.NotificationManager
import com.google.android.exoplayer2.ui.PlayerControlView
import es.pelrevia.rentabilibar.R
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonArray
import es.pelrevia.rentabilibar.AppDriver
import es.pelrevia.rentabilibar.presentation.home.HomeActivity
import es.pelrevia.rentabilibar.presentation.home.news.detail.ArticleDetailActivity
import es.pelrevia.rentabilibar.presentation.home.news.list.NewsListFilterActivity
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity
import es.pelrevia.rentabilibar.presentation.home.news.settings.NewsSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.Rule
import es.pelrevia.rentabilibar.BackendRule

/**
 * The news section from the start: the feed of the backend's articles and podcasts and its filter, the topics
 * the feed follows, an article, a podcast played through the player service.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so the whole feed is laid out without scrolling.
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class NewsTest {
    @get:Rule
    val backend = BackendRule()
    /**
     * This is a getter because the rule assigns server in before(), after this class is
     * constructed.
     */
    private val server get() = backend.server

    @Before
    fun startWithoutVersionMessageNorPodcast() {
        // No version message over the home screen.
        server.backend.data.getAsJsonObject("userConfig").add("versionMessage", com.google.gson.JsonNull.INSTANCE)
        // Each test starts with no podcast loaded (the player state lives in the podcast screen's companion).
        PodcastDetailActivity.PlayerState.apply {
            // Every field of the shared state is set back before the test, so no playback left by
            // an earlier test is seen by the next one.
            seekStep = -1; repeatMode = -1; playing = false; currentArticle = null; firstLoad = true; active = false
            // A fresh PlayerInfo drops any earlier isPlaying, so the isPlaying check in the
            // podcast test can only pass through that test's own playback.
            playerInfo = es.pelrevia.rentabilibar.presentation.home.news.podcast.PlayerInfo(); serviceBound = false
        }
    }

    private fun openNews(): AppDriver {
        val driver = AppDriver().launch().signIn()
        // Fails at the start if sign-in did not end on home.
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        driver.tap("@id/news")
        return driver
    }

    /**
     * The demo user's entry, where saved topics are stored as _subjects. first throws if the email
     * is missing.
     */
    private fun demoUser() = server.backend.data.getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("email").asString == "demo@rentabilibar.es" }

    /**
     * Lists a view and all its descendants depth first, with the root first. A view that is not a
     * group is returned alone. For a group holding a TextView and a nested group with one Button,
     * the result is the group, the TextView, the nested group and the Button.
     */
    private fun all(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { all(it.let(root::getChildAt)) } else listOf(root)

    /** Taps the view [id] inside the row of a list that shows [rowText]. */
    private fun tapInRow(driver: AppDriver, rowText: String, id: String) {
        val views = all(driver.current.window.decorView)
        // The first visible TextView whose whole text equals rowText. isShown skips hidden views
        // with the same text.
        val text = views.first { it is TextView && it.text.toString() == rowText && it.isShown }
        var row: View = text
        // Turns the id name into a resource id at run time. getIdentifier returns 0 for an unknown
        // name, which no view carries, so the climb below reaches the top and first throws.
        val target = driver.current.resources.getIdentifier(id, "id", driver.current.packageName)
        // Climbs from the text to the smallest ancestor that holds a view with the target id. That
        // ancestor is the row itself, so the matching control of another row is never clicked.
        while (row.parent is View && all(row).none { it.id == target }) row = row.parent as View
        all(row).first { it.id == target }.performClick()
        // Lets the work started by the click finish before the caller checks the screen.
        driver.settle()
    }

    @Test
    fun theFeedShowsThePublishedArticlesAndPodcastsOfTheBackend() {
        val driver = openNews()

        // The texts are read once, so all the assertions below check the same snapshot of the
        // feed.
        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("Cinco ideas para tu terraza en invierno"))
        assertTrue(texts.toString(), texts.contains("El escandallo de tus tapas, paso a paso"))
        assertTrue(texts.toString(), texts.contains("De camarera a dueña de tres bares"))
        // An article the backend has not published in the app is not in the feed.
        assertFalse(texts.toString(), texts.contains("Cómo negociar con tus proveedores"))
    }

    @Test
    fun theFilterByTypeLeavesTheVideosOnly() {
        val driver = openNews()
        driver.tap("Filtrar")
        assertEquals(NewsListFilterActivity::class.java, driver.current.javaClass)

        // Choosing the video type and applying it returns to the feed.
        driver.tap("Vídeos")
        driver.tap("Aplicar")

        val texts = driver.texts()
        assertTrue(texts.toString(), texts.contains("Vídeo: cómo tirar la caña perfecta"))
        assertFalse(texts.toString(), texts.contains("Cinco ideas para tu terraza en invierno"))
        assertFalse(texts.toString(), texts.contains("De camarera a dueña de tres bares"))
    }

    @Test
    fun aFeedWithNothingPublishedShowsTheEmptyState() {
        // The sections are emptied before launch, so the feed has nothing to show.
        server.backend.data.getAsJsonObject("articles").add("sections", JsonArray())

        val driver = openNews()

        assertTrue(driver.texts().toString(), driver.texts().contains("No hay noticias"))
    }

    @Test
    fun theChosenTopicsAreSavedAndTheFeedFollowsThem() {
        val driver = openNews()
        driver.tap("Mis temas")
        assertEquals(NewsSettingsActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Hostelería", "Gestión", "Entrevistas")))

        // The follow chip of the Gestión row, found by climbing from the row's label.
        tapInRow(driver, "Gestión", "chipFollow")
        driver.tap("Guardar")

        // The saved topics, read from the backend as their slugs. Exactly one, gestion, is
        // expected.
        val subjects = demoUser().getAsJsonArray("_subjects").map { it.asJsonObject.get("slug").asString }
        assertEquals(listOf("gestion"), subjects)
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        val texts = driver.texts()
        // The feed now follows the topic: the escandallo article stays and the terraza article is
        // gone.
        assertTrue(texts.toString(), texts.contains("El escandallo de tus tapas, paso a paso"))
        assertFalse(texts.toString(), texts.contains("Cinco ideas para tu terraza en invierno"))
    }

    @Test
    fun theTopicsScreenHidesItsProgressOnceTheTopicsAreShown() {
        val driver = openNews()
        driver.tap("Mis temas")

        // Once the topics are loaded, the loading progress view is GONE and not just hidden.
        assertEquals(View.GONE, driver.current.findViewById<View>(R.id.progressBarLoading).visibility)
    }

    @Test
    fun savingTheTopicsWithNoneChosenIsRefused() {
        val driver = openNews()
        driver.tap("Mis temas")

        driver.tap("Guardar")

        assertTrue(driver.texts().toString(), driver.texts().contains("Selecciona al menos un tema"))
        // Nothing was saved, so the user still has no _subjects field and get returns null.
        assertEquals(null, demoUser().get("_subjects"))
    }

    @Test
    fun anArticleOpensFromTheFeedWithItsContent() {
        val driver = openNews()

        driver.tap("Cinco ideas para tu terraza en invierno")

        assertEquals(ArticleDetailActivity::class.java, driver.current.javaClass)
        // The detail shows content from the backend's article.
        assertTrue(driver.texts().toString(), driver.texts().contains("Calefactores, mantas y menú de cuchara"))
        // Loaded: its progress is gone.
        assertFalse(driver.current.findViewById<View>(R.id.progressBar).isShown)
    }

    /** Opens a link as Android does: the activity whose intent filter takes it, over the current screen. */
    private fun openLink(driver: AppDriver, link: String) {
        val context = driver.current
        // setPackage limits the lookup to this app's own activities.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        // The activity whose intent filter takes the link. The !! fails the test if no activity
        // takes it.
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // setClassName makes the intent explicit, and the current screen starts it the way a
        // tapped link would.
        context.startActivity(intent.setClassName(info.packageName, info.name))
        driver.settle()
    }

    @Test
    fun anArticleDeepLinkOpensTheArticleAndItsShareCarriesItsLink() {
        // No tab is opened first: the link is opened straight from home.
        val driver = AppDriver().launch().signIn()

        openLink(driver, "pelrevia.rentabilibar://articles/carta-de-navidad")

        assertEquals(ArticleDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("Platos y maridajes que venden"))
        driver.current.findViewById<View>(R.id.imageShareArticle)!!.performClick()
        val shared = shadowOf(driver.current).nextStartedActivity
        // The share may be wrapped in a chooser, which carries the real intent in EXTRA_INTENT.
        // Without a chooser, the started intent itself holds the text.
        val text = (shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: shared).getStringExtra(Intent.EXTRA_TEXT)
        // The shared text is the article's title, a space and its link.
        assertEquals("Cómo preparar tu carta de Navidad https://www.news-portal.example/carta-de-navidad", text)
    }

    @Test
    fun anArticleTheBackendDoesNotKnowShowsItsError() {
        val driver = AppDriver().launch().signIn()

        openLink(driver, "pelrevia.rentabilibar://articles/no-existe")

        // The error names the slug the backend did not know.
        assertTrue(driver.texts().toString(), driver.texts().any { it.contains("No encontramos el artículo no-existe") })
    }

    @Test
    fun aPodcastPlaysThroughThePlayerService() {
        val driver = openNews()
        driver.tap("De camarera a dueña de tres bares")
        assertEquals(PodcastDetailActivity::class.java, driver.current.javaClass)
        // The podcast screen offers its play action.
        assertTrue(driver.texts().toString(), driver.texts().contains("Escuchar"))

        driver.tap("Escuchar")

        // The screen's controls hold the player of the service it bound to, and the service got the podcast's audio.
        val player = driver.current.findViewById<PlayerControlView>(R.id.playerView)!!.player!!
        // Finds the podcast's audio URL in the backend data by walking sections, then categories,
        // then articles, and matching the slug. first throws if the slug is missing.
        val media = server.backend.data.getAsJsonObject("articles").getAsJsonArray("sections").flatMap {
            it.asJsonObject.getAsJsonArray("categories").flatMap { c -> c.asJsonObject.getAsJsonArray("articles") }
        }.map { it.asJsonObject }.first { it.get("slug").asString == "podcast-hostelera" }.get("media").asString
        // The player's current item is the podcast's audio, and it is set to play.
        assertEquals(media, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        // A notification has been posted while the player service runs.
        val notifications = shadowOf(driver.current.getSystemService(NotificationManager::class.java))
        assertTrue(notifications.allNotifications.isNotEmpty())
        // The service reports the player's state: once the audio is ready the screens know it is playing.
        driver.settle(1000)
        // PlayerState is read statically, and it is the same object the @Before reset, so true
        // here can only come from this test's playback.
        assertTrue(PodcastDetailActivity.PlayerState.playerInfo.isPlaying)
        assertEquals("podcast-hostelera", PodcastDetailActivity.PlayerState.currentArticle?.slug)
    }

    @Test
    fun recentOrdersTheFeedByDateAndRelevantByPriority() {
        // Under the default order the newest article comes first.
        val driver = openNews()
        // The escandallo (priority 1) is the newest article; the Christmas menu (priority 2) the oldest.
        val titles = listOf("El escandallo de tus tapas, paso a paso", "Cómo preparar tu carta de Navidad")
        // Keeps only the two titles, in the order they appear on screen. distinct makes a title
        // shown twice count once.
        assertEquals(titles, driver.texts().filter { it in titles }.distinct())

        driver.tap("Filtrar")
        driver.tap("Más relevantes")
        driver.tap("Aplicar")

        // With "Más relevantes" the order flips: the article with priority 2 now comes before the
        // one with priority 1.
        assertEquals(titles.reversed(), driver.texts().filter { it in titles }.distinct())
    }

    @Test
    fun aFollowedTopicIsListedOnceAsFollowedAndCanBeUnfollowed() {
        val driver = openNews()
        driver.tap("Mis temas")
        // Following Hostelería changes its row's label to "Siguiendo", and exactly one such label
        // shows.
        tapInRow(driver, "Hostelería", "chipFollow")
        assertEquals(listOf("Siguiendo"), driver.texts().filter { it == "Siguiendo" })
        driver.tap("Guardar")

        driver.tap("Mis temas")
        // After saving, the followed topic appears once, not once as followed and again as
        // unfollowed.
        assertEquals(1, driver.texts().count { it == "Hostelería" })
        // The row's following chip unfollows the topic.
        tapInRow(driver, "Hostelería", "chipFollowing")
        tapInRow(driver, "Gestión", "chipFollow")
        driver.tap("Guardar")

        // Only gestion is saved, so unfollowing Hostelería took it off the user's topics.
        assertEquals(listOf("gestion"), demoUser().getAsJsonArray("_subjects").map { it.asJsonObject.get("slug").asString })
    }

    /** Plays the podcast from its screen and goes back to the feed, where the toolbar shows the mini player. */
    private fun listenAndGoBack(driver: AppDriver): AppDriver {
        driver.tap("De camarera a dueña de tres bares")
        driver.tap("Escuchar")
        // Leaves the podcast screen while the audio plays.
        driver.back()
        assertEquals(HomeActivity::class.java, driver.current.javaClass)
        return driver
    }

    @Test
    fun theMiniPlayerOpensThePodcastBeingPlayed() {
        val driver = listenAndGoBack(openNews())

        // The mini player in home's toolbar.
        driver.tap("@id/current")

        // Tapping the mini player reopens the podcast screen for the one that is playing.
        assertEquals(PodcastDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.texts().toString(), driver.texts().contains("De camarera a dueña de tres bares"))
    }

    @Test
    // A phone's height: a toolbar grown tall leaves the feed no room.
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theMiniPlayerFitsInTheToolbarAndTheFeedKeepsItsRows() {
        val driver = openNews()
        // Podcasts only, so the podcast is the first row.
        driver.tap("Filtrar")
        // With the podcast filter the podcast is the feed's first row, which the check of its
        // subtitle below relies on.
        driver.tap("Podcast")
        driver.tap("Aplicar")
        listenAndGoBack(driver)

        val toolbar = driver.current.findViewById<View>(R.id.toolbar)!!
        val title = toolbar.findViewById<TextView>(R.id.podcastTitle)!!
        // The toolbar shows the podcast's title while it plays.
        assertTrue(title.isShown && title.text == "De camarera a dueña de tres bares")
        // The bound is in pixels, as View.height reports them, and a failure message prints the
        // real height.
        assertTrue("toolbar ${toolbar.height} px", toolbar.height < 150)
        // The feed's row of the podcast (its subtitle) shows below.
        assertTrue(driver.texts().toString(), driver.texts().contains("Episodio 12"))
    }
}
