/*
 * Parcels a discount with an optional code, percentage and label. The nullable percentage travels
 * behind a 0/1 presence marker, and the creator reads that marker before deciding whether to read
 * a value.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class DiscountModel(
    val code: String?,
    val percentage: Int?,
    val label:String?
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountModel> = DiscountModelCreator()
        const val stable = 8
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(code)
        // A leading 0 marks a missing percentage, 1 is followed by its value
        if (percentage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(percentage)
        }
        writeString(label)
    }

    class DiscountModelCreator : Parcelable.Creator<DiscountModel> {
        /**
         * The middle argument reads the marker first. A percentage of 30 is written as 1 then 30
         * and read back as 30. A null is written as a lone 0, and no second int is consumed.
         */
        override fun createFromParcel(parcel: Parcel): DiscountModel = DiscountModel(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<DiscountModel?> = arrayOfNulls(size)
    }
}
