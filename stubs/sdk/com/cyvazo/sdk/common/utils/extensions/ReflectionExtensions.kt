// Stand-in for the session-recording SDK com.cyvazo (not served): its reflection and collection
// helpers, which the SDK's window-callback files in the tree (com/cyvazo/sdk/commmon/utils) import.
// get/set read and write a declared field of this object, looking up through its superclasses; a
// field that no class declares throws NoSuchFieldException.
package com.cyvazo.sdk.common.utils.extensions

import java.lang.reflect.Field

private fun Any.findField(name: String): Field {
    var type: Class<*>? = javaClass
    while (type != null) {
        try {
            return type.getDeclaredField(name).also { it.isAccessible = true }
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    throw NoSuchFieldException(name)
}

@Suppress("UNCHECKED_CAST")
fun <T> Any.get(fieldName: String): T? = findField(fieldName).get(this) as T?

@Suppress("UNCHECKED_CAST")
fun <T> Any.get(field: Field): T? {
    field.isAccessible = true
    return field.get(this) as T?
}

fun Any.set(fieldName: String, value: Any?) {
    findField(fieldName).set(this, value)
}

operator fun <T> MutableCollection<in T>.plusAssign(element: T) {
    add(element)
}
