/*
 * Custom toolbar that inflates its own layout and offers setters for the title, section, back and
 * icon actions, and also hosts a small podcast player bar. Building the toolbar binds
 * PlayerService and registers a local broadcast receiver. When the service connects, its player is
 * attached to the PlayerControlView, and a Player.Listener shows or hides the bar as playback
 * changes. Playback flags shared with the podcast screen live in PodcastDetailActivity.PlayerState
 * and are read and written here. releasePlayer undoes the listener, the binding and the receiver
 * registration, so it must be called when the toolbar is discarded.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.ui.PlayerControlView
import app.model6.LocalsResult
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.R.id as ViewIds
import es.pelrevia.rentabilibar.presentation.home.news.player.PlayerService
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PlayerInfo
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity
import app.view.ext.gone
import app.view.ext.hide
import app.view.ext.show
import javax.inject.Inject
import app.navigation2.Navigator
import playback.PlaybackInfo
import playback.action
import playback.nextAction
import playback.pauseAction
import playback.playAction
import playback.send
import playback.stopAction
import com.google.android.exoplayer2.Player

class PelreviaToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HiltToolbar(context, attrs, defStyle) {

    /**
     * Neither injected field is read during init. They are used only later, from the service,
     * broadcast and click callbacks.
     */
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Set when the service connects and null before that, so the receiver does nothing with
     * broadcasts that arrive earlier.
     */
    private var playerService: PlayerService? = null

    /**
     * Looked up on every access instead of being cached, so it only works after init has inflated
     * the layout.
     */
    private val playerView: PlayerControlView
        get() = findViewById(ViewIds.playerView)

    /**
     * Makes the title non-clickable and removes its dropdown arrow. enableActionButton restores
     * both.
     */
    private fun disableActionButton() {
        findViewById<LinearLayout>(ViewIds.actionButton)?.isClickable = false
        findViewById<TextView>(ViewIds.toolbarTitle)
            ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun enableActionButton() {
        findViewById<LinearLayout>(ViewIds.actionButton)?.isClickable = true
        findViewById<TextView>(ViewIds.toolbarTitle)
            ?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_formulario_flecha_abajo, 0)
    }

    /**
     * Pauses the player rather than releasing it, hides the bar, and marks the shared PlayerState
     * as stopped, not playing and inactive.
     */
    private fun pausePlayback() {
        playerView.hide()

        playerView.player?.pause()
        PodcastDetailActivity.PlayerState.stopped = true
        PodcastDetailActivity.PlayerState.playing = false
        PodcastDetailActivity.PlayerState.playerInfo.isActive = false
    }

    private val playerConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            // The cast requires a PlayerService.PlayerBinder; any other binder type throws
            // ClassCastException.
            playerService = (service as PlayerService.PlayerBinder).getService()
            playerService?.player?.let { player ->
                playerView.player = player

                // 1 is the idle playback state
                when (player.playbackState) {
                    // For an idle player, the play, pause, stop and next actions are sent in that
                    // order, and the bar is neither shown nor filled.
                    1 -> {
                        context.send(playAction())
                        context.send(pauseAction())
                        context.send(stopAction())
                        context.send(nextAction())
                    }
                    else -> {
                        // Any other state fills the title and image from PlaybackInfo, and the bar
                        // is shown only while PlayerState.playing is false.
                        findViewById<TextView>(ViewIds.podcastTitle).text = PlaybackInfo.title(player)
                        imageLoader.load(findViewById(ViewIds.imagePlayer), PlaybackInfo.imageUrl(), 50)
                        if (!PodcastDetailActivity.PlayerState.playing) {
                            playerView.show()
                        }
                    }
                }
                // Added on every connection. releasePlayer removes it from whatever player the
                // view holds at that time.
                player.addListener(playerListener)
            }
        }

        // A disconnect leaves playerService and the attached player as they were.
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    private val playerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Refreshes the title and image only for the action that the receiver was registered
            // with, and only once a service player exists.
            if (action() == intent.action) {
                playerService?.player?.let { player ->
                    findViewById<TextView>(ViewIds.podcastTitle).text = PlaybackInfo.title(player)
                    imageLoader.load(findViewById(ViewIds.imagePlayer), PlaybackInfo.imageUrl(), 50)
                }
            }
        }
    }

    /**
     * Shows the bar when playback is requested while PlayerState.playing is false, and hides it
     * when the state drops back to 1, the idle state.
     */
    val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            if (playWhenReady && !PodcastDetailActivity.PlayerState.playing) playerView.show()
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == 1) {
                playerView.hide()
            }
        }
    }

    /**
     * Only hides the bar; the player itself is not touched.
     */
    fun stopPlayer() {
        playerView.hide()
    }

    /**
     * Resets the shared player info, hides the bar if PlayerState.playing is set, then detaches
     * the listener, unbinds and unregisters. unbindService throws IllegalArgumentException for a
     * connection that is not bound, so call this once per toolbar.
     */
    fun releasePlayer() {
        PodcastDetailActivity.PlayerState.playerInfo = PlayerInfo()
        if (PodcastDetailActivity.PlayerState.playing) stopPlayer()
        playerView.player?.removeListener(playerListener)
        context.unbindService(playerConnection)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(playerReceiver)
    }

    /**
     * The layout must be inflated before registerReceivers, whose non-null lookups of the play and
     * current views would otherwise throw.
     */
    init {
        LayoutInflater.from(context).apply {
            // This inflate overload attaches the layout to the toolbar as its parent.
            inflate(R.layout.toolbar, this@PelreviaToolbar)
        }
        elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
        setToolbarColor(R.color.white)
        registerReceivers()
    }

    private fun onPlayClick(view: View) {
        pausePlayback()
    }

    private fun onSectionClick(view: View) {
        navigator.openPodcastDetail(context, PlaybackInfo.detailRoute())
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed. The connection callback arrives later, so
     * playerService is still null when this returns.
     */
    private fun registerReceivers() {
        context.bindService(
            Intent(context, PlayerService::class.java),
            playerConnection, Context.BIND_AUTO_CREATE
        )
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(playerReceiver, IntentFilter(action()))

        findViewById<ImageButton>(ViewIds.play)
            .setOnClickListener { onPlayClick(it) }

        findViewById<ConstraintLayout>(ViewIds.current)
            .setOnClickListener { onSectionClick(it) }
    }

    fun hideElevation() {
        elevation = 0f
        invalidate()
    }

    fun setToolbarColor(@ColorRes backgroundColorId: Int) {
        setBackgroundColor(ContextCompat.getColor(context, backgroundColorId))
    }

    /**
     * An empty listener replaces the old action, so taps on the image do nothing until
     * setImageAction sets a new one.
     */
    fun clearImage() {
        findViewById<ImageView>(ViewIds.backImage)?.apply {
            setImageDrawable(null)
            setOnClickListener { }
            gone()
        }
    }

    fun hideTitle() {
        findViewById<TextView>(ViewIds.toolbarTitle)?.hide()
    }

    fun setBackAction(action: () -> Unit) {
        setImageAction(R.drawable.toolbar_back, action)
    }

    fun setImageAction(@DrawableRes resId: Int, action: () -> Unit) {
        findViewById<ImageView>(ViewIds.backImage)?.apply {
            setImageResource(resId)
            setOnClickListener { action() }
            show()
        }
    }

    /**
     * With no locals, the title is hidden and disabled, and the method returns before any click
     * listener is set. Otherwise the title shows the first local's name, or empty text if there is
     * none, and the dropdown is enabled only when hasSingleLocal is false.
     */
    fun updateSection(locals: LocalsResult, onClick: () -> Unit) {
        if (locals.hasNoLocals) {
            disableActionButton()
            findViewById<TextView>(ViewIds.toolbarTitle)?.hide()
            return
        }

        findViewById<LinearLayout>(ViewIds.actionButton)?.setOnClickListener { onClick() }
        findViewById<TextView>(ViewIds.toolbarTitle)?.text = locals.firstLocal?.name
        findViewById<TextView>(ViewIds.toolbarTitle)?.show()

        if (locals.hasSingleLocal) {
            disableActionButton()
        } else {
            enableActionButton()
        }
    }

    /**
     * Shows the toolbar image and hides the section text, the reverse of what both section-title
     * setters do.
     */
    fun showTitleOnly() {
        findViewById<ImageView>(ViewIds.toolbarImage)?.show()
        findViewById<TextView>(ViewIds.toolbarSection)?.hide()
    }

    fun setIconAction(@DrawableRes resId: Int, action: () -> Unit) {
        findViewById<ImageView>(ViewIds.rightImage)?.apply {
            setImageResource(resId)
            setOnClickListener { action() }
            show()
        }
    }

    /**
     * Hides the image and disables the dropdown before showing the section text. setSectionTitle
     * does the same for a plain string.
     */
    fun setSectionTitleRes(@StringRes titleRes: Int) {
        findViewById<ImageView>(ViewIds.toolbarImage)?.hide()
        disableActionButton()

        findViewById<TextView>(ViewIds.toolbarSection)?.apply {
            setText(titleRes)
            show()
        }
    }

    fun setSectionTitle(sectionName: String) {
        findViewById<ImageView>(ViewIds.toolbarImage)?.hide()
        disableActionButton()

        findViewById<TextView>(ViewIds.toolbarSection)?.apply {
            text = sectionName
            show()
        }
    }
}
