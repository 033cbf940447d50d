// Stand-in for Firebase Remote Config (not served): one config value.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    /** The value, or "" when the key has neither a fetched nor a default value (as in the SDK). */
    fun asString(): String = value ?: ""
}
