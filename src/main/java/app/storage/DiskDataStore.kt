/*
 * Wraps one private SharedPreferences file in typed getters and setters. Each write opens its own
 * editor and ends with apply(), so the new value is readable at once and reaches the disk in the
 * background. Writes made through separate calls are therefore never grouped into one commit.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Small key-value values kept on disk in the app's private preferences: config metadata, the
 * image transcoder, the tutorial flag and the session tokens. Reads of a missing key give the
 * type's empty value (false, 0, null).
 */
class DiskDataStore @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("rentabilibar_disk_data_store", Context.MODE_PRIVATE)

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) {
        // A null value removes the key, just as remove does, so a later getString gives null
        // again.
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
