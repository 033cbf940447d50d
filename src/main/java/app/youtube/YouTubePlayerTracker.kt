/*
 * Player listener that records the last video id, playback second, playing state and any HTML5
 * player error. loadPendingVideo replays that saved state after such an error. The host must
 * forward onResume and onPause so the resumed flag stays accurate.
 */
package app.youtube

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as PlayerApi
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState

internal class YouTubePlayerTracker : AbstractYouTubePlayerListener() {
    private var html5Error: PlayerError? = null
    private var currentVideoId: String? = null
    private var currentSecond: Float = 0.0f
    private var isPlaying = false
    private var lifecycleResumed = false

    fun onResume() {
        lifecycleResumed = true
    }

    fun onPause() {
        lifecycleResumed = false
    }

    /**
     * Acts only when both a video id and an HTML5 error are recorded. A paused video is cued at
     * the saved second; a playing one is loaded or cued depending on the resumed flag. The error
     * is cleared every time, so a second call does nothing.
     */
    fun loadPendingVideo(youTubePlayer: PlayerApi) {
        val currentVideoId = currentVideoId

        if (currentVideoId != null) {
            if (!isPlaying && html5Error == PlayerError.HTML_5_PLAYER)
                youTubePlayer.cueVideo(currentVideoId, currentSecond)
            else if (isPlaying && html5Error == PlayerError.HTML_5_PLAYER)
                youTubePlayer.loadOrCueVideoNow(lifecycleResumed, currentVideoId, currentSecond)
        }

        html5Error = null
    }

    override fun onVideoId(youTubePlayer: PlayerApi, videoId: String) {
        currentVideoId = videoId
    }

    override fun onStateChange(youTubePlayer: PlayerApi, state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> isPlaying = true
            // Other states, such as buffering, leave isPlaying unchanged.
            PlayerState.PAUSED, PlayerState.ENDED -> isPlaying = false
            else -> {}
        }
    }

    override fun onError(youTubePlayer: PlayerApi, error: PlayerError) {
        if (error == PlayerError.HTML_5_PLAYER) html5Error = error
    }

    override fun onCurrentSecond(youTubePlayer: PlayerApi, second: Float) {
        currentSecond = second
    }
}
