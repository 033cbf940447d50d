// Stand-in for Firebase Analytics (not served): keeps the user id, user properties and logged
// events in memory and writes each event to Logcat. Nothing is uploaded.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    class Event private constructor() {
        companion object {
            const val LOGIN = "login"
            const val SCREEN_VIEW = "screen_view"
        }
    }

    class Param private constructor() {
        companion object {
            const val SCREEN_NAME = "screen_name"
            const val SCREEN_CLASS = "screen_class"
        }
    }

    /** One logged event. */
    class LoggedEvent(val name: String, val params: Bundle?, val userId: String?, val userProperties: Map<String, String>)

    @Volatile
    private var userId: String? = null
    private val userProperties = LinkedHashMap<String, String>()
    private val events = mutableListOf<LoggedEvent>()

    /** The events logged so far, oldest first. */
    val loggedEvents: List<LoggedEvent>
        get() = synchronized(events) { events.toList() }

    fun setUserId(id: String?) {
        userId = id
    }

    /** A null value clears the property, as in the SDK. */
    fun setUserProperty(name: String, value: String?) {
        synchronized(userProperties) {
            if (value == null) userProperties.remove(name) else userProperties[name] = value
        }
    }

    /**
     * Any name and any params are kept; the SDK checks event names (letters, digits and
     * underscores, at most 40 characters) and drops invalid events.
     */
    fun logEvent(name: String, params: Bundle?) {
        val properties = synchronized(userProperties) { userProperties.toMap() }
        synchronized(events) { events.add(LoggedEvent(name, params?.let { Bundle(it) }, userId, properties)) }
        Log.d(TAG, "event $name $params")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
