/*
 * Carries a PIN code, whether it was judged valid, and an info text. It is made Parcelable by
 * hand, with writes and reads in the same order: pincode, valid, info.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class ValidPinCodeModel(
    var pincode: String?,
    var valid: Boolean,
    var info: String?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        1 == source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pincode)
        // `valid` is stored as an int, 1 for true and 0 for false. The reader maps only 1 back to
        // true.
        dest.writeInt((if (valid) 1 else 0).toInt())
        dest.writeString(info)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidPinCodeModel> =
            object : Parcelable.Creator<ValidPinCodeModel> {
                override fun createFromParcel(source: Parcel): ValidPinCodeModel =
                    ValidPinCodeModel(source)
                override fun newArray(size: Int): Array<ValidPinCodeModel?> = arrayOfNulls(size)
            }
    }
}
