/*
 * Full-screen activity that plays one YouTube video, whose id comes in the "video" string extra.
 * onCreate sets the layout and passes the id to initPlayer. initPlayer ties the player view to the
 * activity lifecycle and, once the player is ready, adds a full-screen listener and loads the
 * video from its start. Leaving or entering full screen, or pressing back, finishes the activity.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.R.id as ViewIds

class YoutubeFullScreenActivity : AppCompatActivity() {
    companion object

    private lateinit var youTubePlayerView: YouTubePlayerView

    private fun initPlayer(video: String) {
        youTubePlayerView = findViewById(ViewIds.videoYoutubeView)
        // As a lifecycle observer, the player view is released together with the activity.
        lifecycle.addObserver(youTubePlayerView)
        youTubePlayerView.addYouTubePlayerListener(object: AbstractYouTubePlayerListener(){
            override fun onReady(youTubePlayer: YouTubePlayer) {
                setFullScreenListener()
                // Passing the lifecycle makes the video autoplay only when the activity is resumed
                // and merely cue it otherwise. 0f starts playback at the beginning.
                youTubePlayer.loadOrCueVideo(
                    lifecycle,
                    video, 0f
                )
            }
        })
    }

    private fun setFullScreenListener() {

        findViewById<YouTubePlayerView>(ViewIds.videoYoutubeView)
            .addFullScreenListener(object : YouTubePlayerFullScreenListener {
                // Entering and leaving full screen both finish the activity.
                override fun onYouTubePlayerEnterFullScreen() {
                    finish()
                }

                override fun onYouTubePlayerExitFullScreen() {
                    finish()
                }
            })
    }

    private fun closeScreen() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeScreen()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youtube_full_screen)
        // A missing extra yields null, and casting null to String throws, so callers must always
        // supply "video".
        initPlayer(intent.extras?.getString("video") as String)
    }

}
