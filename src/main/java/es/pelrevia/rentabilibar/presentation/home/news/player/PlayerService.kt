/*
 * Runs one ExoPlayer inside an Android service that can be both started and bound, and hands the
 * service itself to bound clients. onCreate builds the player, registers a receiver that pauses on
 * audio becoming noisy and a local receiver that redraws the media notification, then attaches a
 * PlayerNotificationManager. Start intents then drive it: load a URL paused, start playback, go
 * foreground, or stop. A player listener copies ready and ended states into static fields on
 * PodcastDetailActivity, which is how the UI learns playback state. onDestroy and onTaskRemoved
 * detach the notification before releasing the player.
 */
package es.pelrevia.rentabilibar.presentation.home.news.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioManager
import android.os.Binder
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.RentabilibarApplication
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity

import un.PlaybackInfo
import un.PlayerEventListener
import app.player.notification.PlayerIntents

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import com.google.android.exoplayer2.ui.PlayerNotificationManager

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem

class PlayerService : Service() {

    private val tag = PlayerService::class.java.simpleName

    private val binder = PlayerBinder()

    /**
     * Set only in onCreate, so the receivers, onStartCommand and binder clients may touch it only
     * after onCreate has run.
     */
    lateinit var player: SimpleExoPlayer

    private val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    /**
     * The noisy broadcast comes just before audio moves back to the speaker, for example when
     * headphones are unplugged; clearing playWhenReady pauses but keeps the loaded item and
     * position.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                if (player.isPlaying) {
                    player.setPlayWhenReady(false)
                }
            }
        }
    }

    private val notificationFilter = IntentFilter(PlayerIntents.updateNotificationAction)
    /**
     * Registered with LocalBroadcastManager, so it hears only updateNotificationAction sent inside
     * this app; invalidate makes the manager rebuild the notification from the current player
     * state.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (PlayerIntents.updateNotificationAction == intent.action) {
                playerNotificationManager.invalidate()
            }
        }
    }

    private lateinit var playerNotificationManager: PlayerNotificationManager

    /**
     * Creating a channel whose id already exists does not add a second one, so this can run both
     * from onCreate and from every start action.
     */
    private fun createNotificationChannel2(channelID: String, channelNAME: String): String {
        val chan = NotificationChannel(
            channelID,
            channelNAME, NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return channelID
    }

    private fun createDefaultChannel(): String {
        return createNotificationChannel2("my_service", "My Background Service")
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // track selector with adaptive track selection
        val trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        player.addListener(PlayerEventListener())
        registerReceiver(noisyReceiver, noisyFilter)
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, notificationFilter)
        // Notification id 101 and channel "my_service" match the placeholder in the start action,
        // so both notifications use the same slot.
        playerNotificationManager = PlayerNotificationManager.Builder(
            this,
            101,
            createDefaultChannel(),
            PlaybackInfo
        )
            .build()
        playerNotificationManager.setPlayer(player)
        // Only one media item is ever set, so skip actions are hidden while play/pause,
        // fast-forward and rewind stay.
        playerNotificationManager.setUseNextAction(false)
        playerNotificationManager.setUsePreviousAction(false)
        playerNotificationManager.setUsePlayPauseActions(true)
        playerNotificationManager.setSmallIcon(R.mipmap.ic_launcher_round)
        playerNotificationManager.setUseFastForwardAction(true)
        playerNotificationManager.setUseRewindAction(true)
        player.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(flag: Boolean, state: Int) {
                super.onPlayerStateChanged(flag, state)
                // 3: ready
                if (state == 3) {
                    PodcastDetailActivity.playing = player.isPlaying
                    PodcastDetailActivity.playerInfo.isPlaying = player.isPlaying
                }
                // 4: ended
                if (state == 4) {
                    PodcastDetailActivity.playing = false
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(noisyReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
        playerNotificationManager.setPlayer(null)
        player.release()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Every start intent must carry an action; a null action throws here before any branch is
        // chosen.
        Log.i(tag, intent.action!!)
        when (intent.action) {
            PlayerIntents.contentTrackAction -> {
                val shortCut: String? = intent.getStringExtra(PlayerIntents.urlExtra)
                // Without the URL extra the intent is ignored and any current item keeps playing.
                if (shortCut != null) {
                    player.setMediaItem(MediaItem.fromUri(shortCut))
                    // The item is loaded paused at position 0 of the first window; prepare starts
                    // buffering, and sound begins only after a playAction intent.
                    player.setPlayWhenReady(false)
                    player.seekTo(0, 0)
                    player.prepare()
                }
            }
            PlayerIntents.playAction -> {
                player.setPlayWhenReady(true)
            }
            PlayerIntents.startAction -> {
                val notification = NotificationCompat
                    .Builder(RentabilibarApplication.requireInstance(),  createDefaultChannel())
                    .setSmallIcon(R.mipmap.ic_launcher_round).build()
                // Only the start action promotes the service to foreground, with a bare
                // notification that the player notification under the same id 101 then replaces.
                startForeground(101, notification)
            }
            PlayerIntents.stopAction -> {
                stopForeground(true)
                stopSelf()
            }
        }
        // START_NOT_STICKY: if the system kills the service it is not recreated unless new start
        // intents are pending.
        return START_NOT_STICKY
    }

    /**
     * Runs when the user removes the app's task, releasing the player and ending the service
     * without waiting for a stop intent.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        player.stop()
        playerNotificationManager.setPlayer(null)
        player.release()
        stopSelf()
        stopForeground(true)
    }

    /**
     * Returns the service object itself, so clients use player directly; this works only for
     * clients in the same process.
     */
    inner class PlayerBinder : Binder() {
        fun getService(): PlayerService {
            return this@PlayerService
        }
    }
}
