/*
 * Carries an optional ListFiltersModel as a navigation argument. In a Bundle it is stored as a
 * Parcelable. As text it goes through the injected Converter, with null written as a fixed marker,
 * and serialize URL-encodes the converter's output.
 */
package renvovio

import android.os.Bundle
import android.os.Parcelable
import app.bundle.BundleUseCase
import app.bundle.Converter
import app.encoding.encodeUrlComponent
import filters.ListFiltersModel

class ListFiltersNavType(
    private val stringSerializer: Converter<Parcelable>
) : BundleUseCase<ListFiltersModel?>() {
    override fun get(bundle: Bundle, key: String): ListFiltersModel? = bundle.getParcelable(
        key
    )

    /**
     * Only the exact marker maps to null; any other text is parsed, and another type fails the
     * cast.
     */
    override fun parseValue(value: String): ListFiltersModel? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.parse(value) as ListFiltersModel
        }

    override fun put(
        bundle: Bundle,
        key: String,
        value: @kotlin.jvm.JvmSuppressWildcards ListFiltersModel?
    ) {
        bundle.putParcelable(key, value)
    }

    fun serialize(value: @kotlin.jvm.JvmSuppressWildcards ListFiltersModel?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeUrlComponent(stringSerializer.format(value))
        }
    }
}
