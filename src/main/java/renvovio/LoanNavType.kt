/*
 * Carries an optional LoanModel as a navigation argument. Unlike the Parcelable-based types, it is
 * stored in a Bundle as a Serializable, and its Converter works on Serializable. Null is written
 * as a fixed marker, and serialize URL-encodes the converter's output.
 */
package renvovio

import android.os.Bundle
import app.bundle.BundleUseCase
import app.bundle.Converter
import app.encoding.encodeUrlComponent
import app.loan.LoanModel
import java.io.Serializable

class LoanNavType(
    private val stringSerializer: Converter<Serializable>
) : BundleUseCase<LoanModel?>() {
    /**
     * The stored value is cast back to LoanModel, so an entry of another type under this key
     * throws.
     */
    override fun get(bundle: Bundle, key: String): LoanModel? = bundle.getSerializable(
        key
    ) as LoanModel?

    override fun parseValue(value: String): LoanModel? =
        if (value == "\u0002null\u0003") {
            null
        } else {
            stringSerializer.parse(value) as LoanModel
        }

    override fun put(
        bundle: Bundle,
        key: String,
        value: @kotlin.jvm.JvmSuppressWildcards LoanModel?
    ) {
        bundle.putSerializable(key, value)
    }

    fun serialize(value: @kotlin.jvm.JvmSuppressWildcards LoanModel?): String {
        return if (value == null) {
            "%02null%03"
        } else {
            encodeUrlComponent(stringSerializer.format(value))
        }
    }
}
