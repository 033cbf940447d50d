// Stand-in for Firebase Crashlytics (not served): keeps log lines and recorded non-fatal exceptions
// in memory and writes them to Logcat. Nothing is uploaded.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    private val logs = mutableListOf<String>()
    private val exceptions = mutableListOf<Throwable>()

    val loggedMessages: List<String>
        get() = synchronized(logs) { logs.toList() }

    val recordedExceptions: List<Throwable>
        get() = synchronized(exceptions) { exceptions.toList() }

    fun log(message: String) {
        // The list grows without bound here; the SDK keeps only the latest 64 KB of log lines.
        synchronized(logs) { logs.add(message) }
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        synchronized(exceptions) { exceptions.add(throwable) }
        Log.w(TAG, "non-fatal exception recorded", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
