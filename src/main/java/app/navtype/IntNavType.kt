/*
 * Navigation argument type for an optional Int, which it stores in and reads from a Bundle and
 * parses from route text.
 */
package app.navtype

import android.os.Bundle
import androidx.navigation.NavType as NavTypes
import androidx.navigation.NavType

/**
 * [NavType] object that represents custom [Int] destination argument type.
 */
object IntNavType : NavType<Int?>(true) {
    override operator fun get(bundle: Bundle, key: String): Int? {
        return bundle[key] as? Int
    }

    override fun parseValue(value: String): Int? {
        return if (value == "") null else NavTypes.IntType.parseValue(value)
    }

    override fun put(bundle: Bundle, key: String, value: Int?) {
        if (value == null) {
            // A null is stored as a byte rather than an Int, so the safe cast to Int in get turns
            // it back into null.
            bundle.putByte(key, 0)
        } else {
            bundle.putInt(key, value)
        }
    }

    fun valueToString(value: Int?): String {
        return value?.toString() ?: ""
    }
}
