/*
 * Extension functions that start playback at startSeconds when the host is resumed, and otherwise
 * only cue the video there without playing it.
 */
package app.youtube

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as PlayerApi

internal fun PlayerApi.loadOrCueVideo(lifecycle: Lifecycle, videoId: String, startSeconds: Float) =
    loadOrCueVideoNow(lifecycle.currentState == Lifecycle.State.RESUMED, videoId, startSeconds)

internal fun PlayerApi.loadOrCueVideoNow(resumed: Boolean, videoId: String, startSeconds: Float) =
    if (resumed) loadVideo(videoId, startSeconds) else cueVideo(videoId, startSeconds)
