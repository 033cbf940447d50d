/*
 * Thin functions over PlayerIntents and the shared PodcastDetailActivity.currentArticle, so the
 * compact player, the service and the notification all read the same podcast and the same action
 * names.
 */
package playback

import android.content.Context
import app.player.notification.PlayerIntents
import com.google.android.exoplayer2.Player
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity

/*
 * The podcast commands the toolbar's compact player sends to PlayerService, and the broadcast it
 * listens to. PlayerService acts on play and stop; pause and next are logged and otherwise left
 * to the player's own controls.
 */

fun playAction(): String = PlayerIntents.playAction

/**
 * Pause and next are fixed strings here, while play, stop and the broadcast come from
 * PlayerIntents.
 */
fun pauseAction(): String = "es.pelrevia.rentabilibar.player.PAUSE"

fun stopAction(): String = PlayerIntents.stopAction

fun nextAction(): String = "es.pelrevia.rentabilibar.player.NEXT"

/** The local broadcast sent when the playback state or the track's metadata changes. */
fun action(): String = PlayerIntents.metadataAction

/** Sends one command to PlayerService. */
fun Context.send(action: String) = PlayerIntents.startPlayerService(this, action)

/** What the compact player shows of the podcast being played, and where a tap on it goes. */
object PlaybackInfo {
    // Delegates to the notification's adapter, so both show the same title, which is empty when no
    // article is set.
    fun title(player: Player): CharSequence = un.PlaybackInfo.getCurrentContentTitle(player)

    // Null when no podcast article is current.
    fun imageUrl(): String? = PodcastDetailActivity.currentArticle?.photo

    /** The slug of the podcast being played, which its detail screen opens with. */
    fun detailRoute(): String? = PodcastDetailActivity.currentArticle?.slug
}
