/*
 * Every answer is read from PodcastDetailActivity.currentArticle at the moment the notification
 * asks, so it follows whichever podcast that field holds.
 */
package un

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import es.pelrevia.rentabilibar.RentabilibarApplication
import es.pelrevia.rentabilibar.presentation.home.news.podcast.PodcastDetailActivity

/**
 * What the player notification shows: the podcast being played (title and subtitle) and, on tap,
 * its detail screen. No large icon.
 */
object PlaybackInfo : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * An empty title when no article is set.
     */
    override fun getCurrentContentTitle(player: Player): CharSequence =
        PodcastDetailActivity.currentArticle?.title.orEmpty()

    override fun getCurrentContentText(player: Player): CharSequence? =
        PodcastDetailActivity.currentArticle?.subtitle

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Without an application instance there is no tap action.
        val context = RentabilibarApplication.getInstance() ?: return null
        val intent = Intent(context, PodcastDetailActivity::class.java)
            .putExtra("extra_activity_article", PodcastDetailActivity.currentArticle?.slug)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the slug stays current.
        return PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
}
