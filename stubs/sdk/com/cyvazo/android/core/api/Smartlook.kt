// Stand-in for the session-recording SDK com.cyvazo (Smartlook-like, not served): the SDK
// singleton with its preferences and start/stop. Nothing is recorded or uploaded; start only marks
// the session as recording, and, as in the SDK, only once a project key is set.
package com.cyvazo.android.core.api

import android.util.Log
import com.cyvazo.android.core.video.annotation.RenderingMode

class Smartlook private constructor() {

    class Preferences internal constructor() {
        @Volatile
        var projectKey: String? = null

        /**
         * Kept but read by nothing here; in the SDK, it chooses how screens are captured.
         */
        @Volatile
        var renderingMode: RenderingMode? = null
    }

    val preferences = Preferences()

    @Volatile
    private var recording = false

    fun start() {
        if (preferences.projectKey.isNullOrEmpty()) {
            Log.w(TAG, "start ignored: no project key")
            return
        }
        recording = true
    }

    fun stop() {
        recording = false
    }

    companion object {
        private const val TAG = "Smartlook"

        @JvmStatic
        val instance = Smartlook()
    }
}
