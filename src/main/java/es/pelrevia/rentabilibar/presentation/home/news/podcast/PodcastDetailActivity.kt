/*
 * Shows one podcast episode and lets the user play it through a bound PlayerService whose
 * ExoPlayer drives a PlayerControlView. The injected presenter receives the article id from the
 * launching Intent, then calls back to fill in the title, cover, date and HTML description. The
 * companion object holds player state shared by every instance, so reopening the episode already
 * in the player can show the controls instead of the play button. Once a player is attached, each
 * change of the position label recomputes the remaining-time label and saves it, with the speed
 * and audio link, to shared preferences, which are read back on each resume.
 */
package es.pelrevia.rentabilibar.presentation.home.news.podcast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.ui.PlayerControlView
import app.binding.PodcastDetailBinding
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.news.player.PlayerService
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.view.ext.gone
import extensions.injectCss
import app.view.ext.invisible
import app.view.ext.visible
import app.view.ext.wrapHtmlWithFont
import app.model4.NewsItem
import app.player.notification.PlayerIntents
import app.common.AnalyticsTracker
import app.common.WindowUtils
import app.common.formatLongSpanishDate
import app.common.normalizeDate
import app.common.parseDateTime
import app.common.shareArticle
import javax.inject.Inject
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Implements PodcastDetailView so the injected presenter can push loading state and episode data
 * into this screen.
 */
class PodcastDetailActivity : PodcastDetailActivityBase(), PodcastDetailView, Player.Listener {
    private lateinit var binding: PodcastDetailBinding
    /**
     * Audio link of the loaded article, set in showEpisodeUpdated; it is sent to the service as
     * the track and saved under podcastMedia.
     */
    private var podcastUrl: String? = null
   /**
    * Set only by showEpisodeUpdated; showPodcastTitle and syncPlayerState compare its id and slug,
    * and reading it before it is set throws UninitializedPropertyAccessException.
    */
   private lateinit var article: NewsItem.Article

    private var lastPosition: Long? = null
    /**
     * Label such as "-04:15", restored from preferences on resume, shown once on the first
     * position change and then replaced by each recomputation.
     */
    private var remainingTime: String? = null

    private var remainingUpdatesEnabled = true

    /**
     * Audio link restored from preferences; showPodcastTitle treats the episode as already loaded
     * when this equals the title it is given.
     */
    private var podcastMedia: String? = null

    /**
     * Normally 1.0, 1.2 or 1.5; a restored value outside these stays fixed because
     * cyclePlaybackSpeed leaves unknown speeds unchanged.
     */
    private var playbackSpeed: Float = 1.0f
    private var playerService: PlayerService? = null
    /**
     * Copy of the shared playing flag, taken only when the same episode is reopened;
     * syncPlayerState reads it to choose the play button.
     */
    var wasPlaying = false
        private set

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var presenter: ArticleDetailPresenter

    private lateinit var playerView: PlayerControlView
    /**
     * Matches only the metadata action; it is registered on the local broadcast manager in the
     * same-episode branch of showPodcastTitle.
     */
    private val intentFilter = IntentFilter(PlayerIntents.metadataAction)


    /**
     * Process-wide state that outlives a single activity, letting a new instance tell whether the
     * player already holds this episode.
     */
    companion object PlayerState {
        var seekStep = -1
        var repeatMode: Int = -1
        var playing = false
        var stopped = false
        var currentArticle: NewsItem.Article? = null
        // Stays true until play is pressed in any instance of this screen.
        var firstLoad = true
        var active = false
        var playerInfo = PlayerInfo()
        var serviceBound = false
    }

    override fun getLayoutId() = R.layout.activity_podcast_detail
    private val articleExtra: String?
        get() = intent.getStringExtra("extra_activity_article")
    /**
     * Binding is inflated before configureWebView, which uses it, and the article id is set before
     * attachView so the presenter has it when the view attaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PodcastDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureWebView()
        presenter.articleId = articleExtra
        presenter.attachView(this)
        binding.layoutMoreInfo.setOnClickListener { seeMoreDescription() }
        binding.imageArrowDown.setOnClickListener { closeScreen() }
        binding.buttonSeeAllPodcasts.setOnClickListener { goBackToPodcasts() }
        binding.buttonPlay.setOnClickListener { playPodcast() }

    }

    /**
     * Each metadata broadcast calls observePosition, which adds another watcher to the position
     * label and reapplies the current speed.
     */
    private val playbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (PlayerIntents.metadataAction == intent.action){
                observePosition()
            }
        }
    }


    private val serviceConnection = object : ServiceConnection {

        // Runs after a bind from showPodcastTitle succeeds; the service is stored first because
        // attachPlayerView and syncPlayerState read it, and the controls are attached before
        // syncPlayerState picks between controls and play button.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {

            val binder = service as PlayerService.PlayerBinder

            setPlayerService(binder.getService())

            playing = true

            attachPlayerView()

            syncPlayerState()

            binding.buttonSeeAllPodcasts.setBackgroundResource(R.drawable.background_border_white_3dpcorner)
            binding.buttonSeeAllPodcasts.visible()

        }

        // Only clears the shared playing flag; the stored service reference is kept.
        override fun onServiceDisconnected(name: ComponentName) {

            playing = false

        }
    }




    fun setPlayerService(playerService: PlayerService){
        this.playerService = playerService
    }

    /**
     * Does nothing until a service with a player is stored; otherwise the watcher fires on every
     * text change of exo_position, so position ticks drive the remaining-time label and the
     * preference saves.
     */
    private fun observePosition(){
        val player = playerService?.player ?: return

        val positionTextView = binding.playerView.findViewById<TextView>(R.id.exo_position)

        positionTextView.addTextChangedListener(

            PositionTextWatcher(player, this)

        )

        updatePlaybackSpeed()
    }

    /**
     * Nested rather than inner, so it reaches the activity's private members through the reference
     * it is given.
     */
    class PositionTextWatcher(

        private val player: SimpleExoPlayer,

        private val activity: PodcastDetailActivity

    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // Every tick stores the position in the shared player info and writes preferences, so
            // saves happen as often as the label changes.
            playerInfo.currentPosition = player.getCurrentPosition()

            activity.savePreferences()

            // The first update shows the saved remaining time, later ones recompute it.
            if (!activity.remainingUpdatesEnabled){

                activity.binding.playerView

                    .findViewById<TextView>(R.id.exo_duration)

                    .text = activity.formatRemainingTime(s.toString())

            } else {

                activity.binding.playerView

                    .findViewById<TextView>(R.id.exo_duration)

                    .text = activity.remainingTime

                activity.remainingUpdatesEnabled = false

            }

        }

        override fun afterTextChanged(s: Editable?) {}

    }




    // Remaining time is the total duration minus the given position, both read as "mm:ss" or "h:mm:ss".
    private fun formatRemainingTime(position: String): String{

        // Returns an empty string when the total-time label has no colon, such as when it is
        // empty.
        if (binding.playerView.findViewById<TextView>(R.id.exo_total_time).text.toString().contains(":")){

            val positionMillis = labelToMillis(position)

            val durationMillis = labelToMillis(binding.playerView.findViewById<TextView>(R.id.exo_total_time).text.toString())

            // Both values are read as "mm:ss" or "h:mm:ss", so their difference is in milliseconds. For
            // example, a total of "05:30" and a position of "01:15" give 255000 ms, which is 4 min
            // 15 s, shown as "-04:15".
            val remainingDiff = durationMillis - positionMillis

            val remainingSecs = remainingDiff / 1000

            val remainingMins = remainingSecs / 60

            val remainsSecs = remainingSecs % 60
            // Minutes are taken modulo 60, and any whole hours are shown before them in the label.
            val remainsMins = remainingMins % 60
            // For example, 3725 s remaining gives 62 minutes, so remainsHours is 1 and remainsMins
            // is 2, shown as "-1:02:05".
            val remainsHours = remainingMins / 60
            val hoursPrefix = if (remainsHours > 0) "$remainsHours:" else ""


            val minutesText = if (remainsMins < 10) "0$remainsMins" else remainsMins.toString()
            val secondsText = if (remainsSecs < 10) "0$remainsSecs" else remainsSecs.toString()

            // The same label goes to the field that the watcher shows on its first update and to
            // the shared player info.
            remainingTime = "-$hoursPrefix$minutesText:$secondsText"
            playerInfo.remaindTime = "-$hoursPrefix$minutesText:$secondsText"

            return "-$hoursPrefix$minutesText:$secondsText"

        } else {

            return ""

        }

    }


    /**
     * Reads each colon-separated part as a base-60 digit, then scales to milliseconds: "1:02:05"
     * gives ((1*60+2)*60+5)*1000 = 3725000; a part that is not a number counts as 0.
     */
    private fun labelToMillis(label: String): Long =
        label.trim().split(":").fold(0L) { acc, part -> acc * 60 + (part.trim().toLongOrNull() ?: 0L) } * 1000

    override fun finish() {

        super.finish()

        // Set after finish so the screen slides down instead of using the default exit animation.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)

    }

    /**
     * firstLoad and currentArticle are set first so later screens treat this episode as the loaded
     * one; the service then gets the stop, start, content-track and play actions in that order,
     * with the audio link passed only with the content-track action.
     */
    private fun playPodcast() {

        firstLoad = false

        currentArticle = article

        PlayerIntents.startPlayerService(this, PlayerIntents.stopAction)

        PlayerIntents.startPlayerService(this, PlayerIntents.startAction)

        PlayerIntents.startPlayerService(this, PlayerIntents.contentTrackAction, podcastUrl)

        PlayerIntents.startPlayerService(this, PlayerIntents.playAction)

        binding.playerView.visible()

        binding.buttonPlay.gone()

        binding.buttonShare.gone()

    }


    /**
     * commit writes synchronously on the calling thread, and the position watcher calls this on
     * every label change; the link is written only when non-null, and a null remaining time
     * removes its key.
     */
    private fun savePreferences() {
        val pref = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val editor = pref.edit()

        podcastUrl?.let { link -> editor.putString("podcastMedia", link) }
        editor.putString("lastRemaindTime", remainingTime)
        editor.putFloat("lastCurrentSpeed", playbackSpeed)
        editor.commit()
    }


    /**
     * Falls back to an empty link, position 0, an empty label and speed 1.0 when nothing was
     * saved.
     */
    private fun getPreferences(){
        val pref = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        podcastMedia = pref.getString("podcastMedia", "")
        lastPosition = pref.getLong("lastPodcastPosition", 0)
        remainingTime = pref.getString("lastRemaindTime", "")
        playbackSpeed = pref.getFloat("lastCurrentSpeed", 1.0f)

    }

    /**
     * Screenshots stay blocked unless screenShotPermise was saved as true; checked on each resume
     * so a change made on another screen applies when returning.
     */
    private fun setScreenshotPolicy() {
        val prefs = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        val isScreenShotEnabled = prefs.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, isScreenShotEnabled)
    }



    /**
     * JavaScript and DOM storage are enabled for the article HTML, and CssWebViewClient restyles
     * each page once it finishes loading.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webViewContent.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            allowContentAccess = true
        }
        binding.webViewContent.webChromeClient = WebChromeClient()
        val webClient = CssWebViewClient()
        binding.webViewContent.webViewClient = webClient
    }


    /**
     * Injects the article stylesheet after every page load, including the HTML loaded by
     * loadContent.
     */
    class CssWebViewClient: WebViewClient(){

        override fun onPageFinished(view: WebView?, url: String) {

            view?.injectCss("css/css_articles.css")

        }

    }

    override fun onResume() {
        super.onResume()
        getPreferences()
        setScreenshotPolicy()
    }

    override fun onDestroy() {
        // Removes the receiver registered in the same-episode branch of showPodcastTitle.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playbackReceiver)
        super.onDestroy()
    }


    override fun hideLoading() = binding.progressBar.gone()

    override fun showLoading() = binding.progressBar.visible()

    /**
     * Treats the episode as already in the player when the saved link equals the title, or when a
     * player is active, play was pressed before and the shared current article has this id;
     * article is read only if the first test fails.
     */
    override fun showPodcastTitle(title: String?) {

        playerView = binding.playerView

        val samePodcast = podcastMedia.equals(title)

        val samePodcastFound =

            samePodcast ||
                    active &&
                    !firstLoad &&
                    currentArticle?.id == article.id


        if (!samePodcastFound){

            // Another podcast: reset the player state and bind a new service.
            playbackSpeed = 1.0f

            playerView.findViewById<TextView>(R.id.exo_duration).text = "-00:00"

            wasPlaying = false

            playing = false

            playerService = PlayerService()

            this.bindService(Intent(this, PlayerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)


        } else {

            // Timeout 0 keeps the controls shown; the shared playing flag is copied to wasPlaying
            // before the service is rebound and metadata broadcasts are received.
            playerView.setShowTimeoutMs(0)

            playerView.setShowShuffleButton(true)

            playerView.setRepeatToggleModes(0)

            wasPlaying = playing

            active = true

            playerInfo.isActive = true

            this.bindService(Intent(this, PlayerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)

            LocalBroadcastManager.getInstance(this).registerReceiver(playbackReceiver, intentFilter)

        }

        // Runs in both branches, so the speed label shows the restored or reset speed at once.
        setupSpeedButton()

        playerView.findViewById<TextView>(R.id.exo_speed).text = formatSpeedLabel()

    }


    private fun setupSpeedButton(){

        playerView.findViewById<TextView>(R.id.exo_speed).setOnClickListener {

            cyclePlaybackSpeed()

        }

    }


    private fun cyclePlaybackSpeed() {

        // Cycles 1.0 to 1.2 to 1.5 and back; exact float matches hold because only these literals
        // are assigned here.
        playbackSpeed = when (playbackSpeed) {

            1.0f -> 1.2f

            1.2f -> 1.5f

            1.5f -> 1.0f

            else -> playbackSpeed

        }

        updatePlaybackSpeed()

    }

    private fun updatePlaybackSpeed(){

        // The speed reaches the player only when one is bound, but the label is updated either
        // way.
        val params = PlaybackParameters(playbackSpeed)

        playerService?.player?.setPlaybackParameters(params)

        playerView.findViewById<TextView>(R.id.exo_speed).text = formatSpeedLabel()

    }

    private fun formatSpeedLabel(): String {

        // Formats with the default locale, so 1.2 shows as "1.20x", or "1,20x" where the locale
        // uses a decimal comma.
        return String.format("%.2f", playbackSpeed) + "x"

    }

    // Shows the player controls when this article is the one loaded in the player, else the play button.
    private fun syncPlayerState() {

        // Branches are tested in order and the first match wins; for example, with another track
        // active, play pressed earlier, wasPlaying false and a different current article, the
        // second branch shows the play button.
        when {

            playerInfo.isActive && playerInfo.track?.id == article.id -> showPlayerControls()

            !wasPlaying && !firstLoad && currentArticle?.id != article.id -> showPlayButton()

            currentArticle != null && currentArticle?.slug != article.slug -> showPlayButton()

            playerInfo.isActive -> showPlayerControls()

            else -> showPlayButton()

        }

    }

    private fun attachPlayerView(){

        // playerView is set in showPodcastTitle, which issues the bind, so it is ready here; a
        // missing service sets the player to null.
        playerView.player = playerService?.player
        playerView.show()
        observePosition()

    }




    private fun showPlayerControls(){
        binding.playerView.visible()
        binding.buttonPlay.gone()
        binding.buttonShare.gone()
    }


    private fun showPlayButton(){
        binding.playerView.invisible()
        binding.buttonPlay.visible()
        binding.buttonShare.visible()
        binding.buttonSeeAllPodcasts.setBackgroundResource(R.drawable.background_border_white_3dpcorner)
        binding.buttonSeeAllPodcasts.visible()
    }

    override fun showEpisode(article: NewsItem.Article) {
        // The slug becomes the logged route, so slug "abc" gives "/abc".
        val locationRoute = "/${article.slug}"
        val params = bundleOf(
            "id" to article.id.toString(),
            "titulo" to article.title.toString(),
            "tipoArticulo" to "Podcasts",
            "categoria" to "${article.category}",
            "subcategoria" to "${article.subcategory}",
            "fechaPublicacion" to article.date?.normalizeDate()
        )
        AnalyticsTracker.logScreenView(this, screenTitle = "actualidad articulo", screenModal = locationRoute, reference = "actualidad/articulo", params = params)

    }

    /**
     * Stores the article for later id and slug checks, then fills the views; the audio link is
     * kept locally and in the shared player info, where a missing link becomes an empty string.
     */
    override fun showEpisodeUpdated(article: NewsItem.Article) {
        this.article = article

        with(binding) {
            textTitle.text = article.title
            imageLoader.load(imageCover, article.imageUrl, 150, R.drawable.placeholder_photo_rb)

            val publishedDate = article.date?.parseDateTime()?.formatLongSpanishDate()

            textDate.text = "$publishedDate - ${article.author}"

            textTag.text = article.subcategory


            // The subtitle icon in the player shares the article, as the share button does.
            playerView.findViewById<ImageView>(R.id.exo_subtitle).setOnClickListener {

                openArticleFromPlayer(article)

            }

            buttonShare.setOnClickListener { openArticleFromShare(article) }

            loadContent(article.content ?: "")
        }

        podcastUrl = article.audioUrl

        playerInfo.sharePodcastMedia = article.audioUrl ?: ""
    }


    private fun goBackToPodcasts() {
        // The caller gets result code 3018 instead of the canceled result that closeScreen leaves.
        setResult(3018, Intent())
        finish()
    }

    /**
     * Cover visibility decides the direction; the see-all button is hidden while the description
     * is open.
     */
    private fun seeMoreDescription() {
        if (binding.imageCover.isVisible) {
            binding.imageCover.gone()
            binding.webViewContent.visible()
            binding.buttonSeeAllPodcasts.gone()
            binding.tvSeeMore.text = getString(R.string.common_viewLess)
        } else {
            binding.tvSeeMore.text = getString(R.string.common_viewMore)
            binding.imageCover.visible()
            binding.webViewContent.gone()
            binding.buttonSeeAllPodcasts.visible()
        }
    }


    private fun closeScreen() {
       finish()
    }

    private fun loadContent(content: String) {
        binding.webViewContent.apply {
            var dynamicContent = content
            // Media is scaled to the view width, and any "height: 100%;" text is removed so inline
            // full-height rules do not override the auto height.
            dynamicContent =
                "<style> video, img { max-width: 100%; height: auto; } </style>$dynamicContent".replace(
                    "height: 100%;",
                    ""
                )
            dynamicContent = dynamicContent.wrapHtmlWithFont("SF-Regular.ttf")
            // A null base URL means relative links in the content have no origin to resolve
            // against.
            loadDataWithBaseURL(null, dynamicContent, "text/html", "UTF-8", null)
        }
    }

    private fun openArticleFromPlayer(newsItem: NewsItem.Article) {
        shareArticle(this, newsItem)
    }

    private fun openArticleFromShare(newsItem: NewsItem.Article) {
        shareArticle(this, newsItem)
    }


}
