/*
 * Navigation argument type for an optional String. It hands Bundle storage to the stock StringType
 * and adds its own parsing and route encoding.
 */
package app.navtype

import android.os.Bundle
import strings.contains
import strings.strip
import androidx.navigation.NavType as NavTypes
import androidx.navigation.NavType
import app.encoding.encodeUrlComponent

/** [NavType] object that represents custom [String] destination argument type */
object StringNavType : NavType<String?>(true) {
    override operator fun get(bundle: Bundle, key: String): String? {
        return NavTypes.StringType.get(bundle, key)
    }

    override fun parseValue(value: String): String? {
        return if(contains(value, "")) {
            strip(value, "")
        } else
            when (value) {
                "" -> {
                    null
                }
                "" -> {
                    ""
                }

                else -> {
                    value
                }
            }
    }

    override fun put(bundle: Bundle, key: String, value: String?) {
        NavTypes.StringType.put(bundle, key, value)
    }

    /**
     * Non-empty values are URL-component encoded, while null and empty strings each get a fixed
     * text of their own instead.
     */
    fun valueToString(value: String?): String {
        return if (value == null) {
            ""
        } else if (value.isEmpty()) {
            "%02%03"
        } else {
            encodeUrlComponent(value)
        }
    }

    /**
     * Builds the route text for one argument. A value equal to the brace-wrapped argument name,
     * for example "{id}" for argName "id", is treated as the route placeholder and is encoded
     * directly.
     */
    fun encodeArgument(argName: String, value: String?): String {
        return if ("{$argName}" == value) {
            // the value is the route placeholder of this argument
            "${encodeUrlComponent(value)}"
        } else {
            valueToString(value)
        }
    }
}
