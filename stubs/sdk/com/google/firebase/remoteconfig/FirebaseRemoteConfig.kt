// Stand-in for Firebase Remote Config (not served). There is no config server: a fetch fails as it
// does on a device that cannot reach it, and every key answers with the default the app gave it
// (through setDefaultsAsync; this app gives none, so the SDK's static default "" answers).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    /** The defaults the app gives; a later call replaces them. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        synchronized(this.defaults) {
            this.defaults.clear()
            // A byte array becomes its Object.toString text here, whereas the SDK decodes its
            // bytes as a string.
            defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        }
        return Tasks.forResult(null)
    }

    /** Fetches and activates: with no config server to reach, the fetch fails and nothing is activated. */
    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(java.io.IOException("the remote config server cannot be reached"))

    fun getValue(key: String): FirebaseRemoteConfigValue =
        FirebaseRemoteConfigValue(synchronized(defaults) { defaults[key] })

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
