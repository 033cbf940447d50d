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

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.RentabilibarApplication
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity

import un.PlaybackInfo
import un.PlayerEventListener
import un.PlayerIntents

import v9.m_2

import w9.j_2

import y7.e3_2
import y7.q3_2
import y7.x1_2

class PlayerService : Service() {

    /**
     * Used as the log tag, so each handled command's action is logged under this class name.
     */
    private val tag = PlayerService::class.java.simpleName

    private val binder = PlayerBinder()

    lateinit var player: q3_2

    /**
     * Only ACTION_AUDIO_BECOMING_NOISY is matched, so playback pauses when audio would switch to
     * the speaker; it is never resumed here.
     */
    private val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                if (player.isPlaying) {
                    player.n(false)
                }
            }
        }
    }

    /**
     * Registered through the local broadcast call in onCreate, not the system one, so only
     * broadcasts sent the same way reach it.
     */
    private val notificationFilter = IntentFilter(PlayerIntents.updateNotificationAction())
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (PlayerIntents.updateNotificationAction() == intent.action) {
                playerNotificationManager.o()
            }
        }
    }

    private lateinit var playerNotificationManager: j_2

    /**
     * Importance NONE keeps this channel silent; the same ID is reused by the player notification
     * and the foreground notification.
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

    /**
     * Order matters: the player must exist before the notification manager is bound to it and
     * before any listener or receiver can touch it.
     */
    override fun onCreate() {
        super.onCreate()
        // track selector with adaptive track selection
        val trackSelector = m_2(this, v9.a_2.b_2())
        player = q3_2.a_2(this).b(trackSelector).a()
        player.L(PlayerEventListener())
        registerReceiver(noisyReceiver, noisyFilter)
        l3.a_2.b(this).c(notificationReceiver, notificationFilter)
        // 101 is also passed to startForeground, so both notifications share one ID.
        playerNotificationManager = j_2.c_2(
            this,
            101,
            createDefaultChannel(),
            PlaybackInfo
        )
            .a()
        playerNotificationManager.s(player)
        playerNotificationManager.x(false)
        playerNotificationManager.w(false)
        playerNotificationManager.q(true)
        playerNotificationManager.t(R.mipmap.ic_launcher_round)
        playerNotificationManager.v(true)
        playerNotificationManager.u(true)
        player.L(object : e3_2.d_2 {
            override fun k9(flag: Boolean, state: Int) {
                super.k9(flag, state)
                // 3: ready
                if (state == 3) {
                    PodcastDetailActivity.isPlaying = player.isPlaying
                    PodcastDetailActivity.playerStateUpdates.g(PodcastDetailActivity.playerState)
                }
                // 4: ended
                if (state == 4) {
                    PodcastDetailActivity.isPlaying = false
                }
            }
        })
    }

    /**
     * Teardown runs in reverse: receivers come off first so a late broadcast can't reach a
     * released player.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(noisyReceiver)
        l3.a_2.b(this).e(notificationReceiver)
        playerNotificationManager.s(null)
        player.q0()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // The double-bang throws if a command arrives without an action, before any branch runs.
        Log.i(tag, intent.action!!)
        when (intent.action) {
            PlayerIntents.loadAction() -> {
                val shortCut: String? = intent.getStringExtra(PlayerIntents.urlExtra())
                // A load with no URL extra is ignored; otherwise the media is replaced, kept
                // paused, rewound to the start and prepared.
                if (shortCut != null) {
                    player.h(x1_2.f(shortCut))
                    player.n(false)
                    player.z(0, 0)
                    player.a()
                }
            }
            PlayerIntents.playAction() -> {
                player.n(true)
            }
            PlayerIntents.foregroundAction() -> {
                val notification = NotificationCompat
                    .Builder(RentabilibarApplication.appContext(),  createDefaultChannel()).build()
                startForeground(101, notification)
            }
            PlayerIntents.stopAction() -> {
                stopForeground(true)
                stopSelf()
            }
        }
        // Not sticky: if the process is killed, the service is not recreated without a new start
        // command.
        return START_NOT_STICKY
    }

    /**
     * When the task is swiped away, playback is stopped and the player released, so this instance
     * can't play again.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        player.stop()
        playerNotificationManager.s(null)
        player.q0()
        stopService(rootIntent)
        stopForeground(true)
    }

    inner class PlayerBinder : Binder() {
        fun getService(): PlayerService {
            return this@PlayerService
        }
    }
}
