/*
 * Gathers the action strings, the URL extra and one helper that sends a command intent to
 * PlayerService. The helper builds an explicit intent for that class, so the action names only
 * need to match what the service checks. The url rides along as urlExtra when it is given.
 */
package app.player.notification

import android.content.Context
import android.content.Intent
import es.pelrevia.rentabilibar.presentation.home.news.player.PlayerService

/**
 * The commands the podcast PlayerService takes (start in the foreground, load a track, play, stop)
 * and the local broadcasts it and its player send to the screens.
 */
object PlayerIntents {
    const val startAction = "es.pelrevia.rentabilibar.player.START"
    const val stopAction = "es.pelrevia.rentabilibar.player.STOP"
    const val playAction = "es.pelrevia.rentabilibar.player.PLAY"
    const val contentTrackAction = "es.pelrevia.rentabilibar.player.CONTENT_TRACK"

    /** Local broadcast sent whenever the playback state or the track's metadata changes. */
    const val metadataAction = "es.pelrevia.rentabilibar.player.METADATA"

    /** Local broadcast that makes the service redraw its notification. */
    const val updateNotificationAction = "es.pelrevia.rentabilibar.player.UPDATE_NOTIFICATION"

    /** Extra of contentTrackAction with the URL of the track to load. */
    const val urlExtra = "es.pelrevia.rentabilibar.player.EXTRA_URL"

    /**
     * Sends one command to PlayerService; url goes with contentTrackAction.
     */
    fun startPlayerService(context: Context, action: String, url: String? = null) {
        val intent = Intent(context, PlayerService::class.java).setAction(action)
        // No extra is added for a null url, so a command sent without one carries no urlExtra at
        // all.
        url?.let { intent.putExtra(urlExtra, it) }
        // startService delivers the intent to the service's onStartCommand, creating the service
        // first if it is not running.
        context.startService(intent)
    }
}
