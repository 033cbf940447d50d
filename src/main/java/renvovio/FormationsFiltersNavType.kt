/*
 * Carries an optional FormationsFiltersModel as a navigation argument. In a Bundle it is stored as
 * a Parcelable. As text it goes through the injected Converter, with null written as a fixed
 * marker, and serialize URL-encodes the converter's output.
 */
package renvovio

import android.os.Bundle
import android.os.Parcelable
import app.bundle.BundleUseCase
import app.bundle.Converter
import app.encoding.encodeUrlComponent
import filters.FormationsFiltersModel

class FormationsFiltersNavType(
    private val stringSerializer: Converter<Parcelable>
) : BundleUseCase<FormationsFiltersModel?>() {
    override fun get(bundle: Bundle, key: String): FormationsFiltersModel? = bundle.getParcelable(
        key
    )

    /**
     * Only the exact marker maps to null; any other text is parsed, and a result of another type
     * fails the cast.
     */
    override fun parseValue(value: String): FormationsFiltersModel? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.parse(value) as FormationsFiltersModel
        }

    override fun put(
        bundle: Bundle,
        key: String,
        value: @kotlin.jvm.JvmSuppressWildcards FormationsFiltersModel?
    ) {
        bundle.putParcelable(key, value)
    }

    fun serialize(value: @kotlin.jvm.JvmSuppressWildcards FormationsFiltersModel?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeUrlComponent(stringSerializer.format(value))
        }
    }
}
