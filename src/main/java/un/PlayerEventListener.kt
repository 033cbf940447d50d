/*
 * Three listener callbacks funnel into one broadcast without extras, so receivers read the player
 * state themselves and must tolerate repeats, since one change can fire more than one callback.
 */
package un

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.player.notification.PlayerIntents
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import es.pelrevia.rentabilibar.RentabilibarApplication

/**
 * Tells the podcast screens (through a local broadcast of the metadata action) whenever what the
 * player plays or its state changes, so they refresh the position and controls.
 */
class PlayerEventListener : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) = notifyScreens()

    override fun onIsPlayingChanged(isPlaying: Boolean) = notifyScreens()

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = notifyScreens()

    private fun notifyScreens() {
        // With no application instance nothing is sent.
        val context = RentabilibarApplication.getInstance() ?: return
        // LocalBroadcastManager keeps the broadcast inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(PlayerIntents.metadataAction))
    }
}
