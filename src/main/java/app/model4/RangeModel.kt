/*
 * Parcels an init and end string pair, both nullable and defaulting to empty when omitted at
 * construction. The creator passes what it reads straight to the constructor.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class RangeModel(
    val init: String? = "",
    val end: String? = ""
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RangeModel> = RangeModelCreator()
        const val stable = 8
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(init)
        writeString(end)
    }

    class RangeModelCreator : Parcelable.Creator<RangeModel> {
        /**
         * The defaults do not apply here: a null written by writeToParcel comes back as null, not
         * as an empty string.
         */
        override fun createFromParcel(parcel: Parcel): RangeModel = RangeModel(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RangeModel?> = arrayOfNulls(size)
    }
}
