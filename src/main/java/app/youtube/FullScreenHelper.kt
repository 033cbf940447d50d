package app.youtube

import android.view.View
import android.view.ViewGroup
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener as FullScreenListener
import java.util.HashSet

/**
 * Resizes targetView and notifies listeners on fullscreen changes. Listeners live in a HashSet, so
 * adding the same one twice registers it once, and their notification order is not defined.
 */
internal class FullScreenHelper(private val targetView: View) {

    private val fullScreenListeners = HashSet<FullScreenListener>()

    private var isFullScreen = false

    /**
     * Add a listener that will be called when entering/exiting fullscreen.
     *
     * @return true if listener collection did not already contain the specified element.
     */
    fun addFullScreenListener(fullScreenListener: FullScreenListener): Boolean =
        fullScreenListeners.add(fullScreenListener)

    fun enterFullScreen() {
        // Repeated calls return early, so listeners are only notified on a real change.
        if (isFullScreen) return
        // The flag is set before listeners run, so a callback that calls toggleFullScreen sees the
        // new state.
        isFullScreen = true

        // The params are assigned back rather than only mutated, because setLayoutParams requests
        // a new layout.
        targetView.layoutParams = targetView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Listeners must not add or remove listeners here; the HashSet iterator would throw
        // ConcurrentModificationException.
        for (listener in fullScreenListeners) {
            listener.onYouTubePlayerEnterFullScreen()
        }
    }

    fun exitFullScreen() {
        if (!isFullScreen) return
        isFullScreen = false

        // Width stays MATCH_PARENT on exit; only the height returns to WRAP_CONTENT.
        targetView.layoutParams = targetView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        for (listener in fullScreenListeners) {
            listener.onYouTubePlayerExitFullScreen()
        }
    }

    /**
     * Remove a previously added listener.
     *
     * @return true if listener was removed, false if it was not added.
     */
    fun removeFullScreenListener(fullScreenListener: FullScreenListener): Boolean =
        fullScreenListeners.remove(fullScreenListener)

    fun toggleFullScreen() {
        if (isFullScreen) exitFullScreen()
        else enterFullScreen()
    }
}
