/*
 * The two functions must round-trip. toStringList reads what fromStringList writes, decoding
 * through a TypeToken so that Gson yields a List<String> rather than raw objects.
 */
package chat.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings in one text column as a JSON array. A null list is stored as NULL and
 * NULL reads back as a null list.
 */
class StringListConverter {

    private val gson = Gson()

    fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }

    fun toStringList(value: String?): List<String>? =
        value?.let { gson.fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type) }
}
