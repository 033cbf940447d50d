/*
 * The only switch returns false on every call, with no stored state.
 */
package app.config

/**
 * App-wide feature switches. The app ships with analytics tracking on; nothing in it turns it off.
 */
object FeatureFlags {
    fun isTrackingDisabled(): Boolean = false
}
