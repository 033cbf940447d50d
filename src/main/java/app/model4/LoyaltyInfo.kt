/*
 * Holds monthly box and point counts with an optional list of months, and writes them to and reads
 * them from a Parcel so the value can pass between Android components.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyInfo(val boxesByMonth: Int, val pointsByMonth: Int, val months: List<Month>?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoyaltyInfo> {
            override fun createFromParcel(source: Parcel): LoyaltyInfo = LoyaltyInfo(source)
            override fun newArray(size: Int): Array<LoyaltyInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them (two ints, then a typed list), so
     * changing one side without the other misaligns every later read.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(Month.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(boxesByMonth)
        writeInt(pointsByMonth)
        // A null list is written as a -1 length, which createTypedArrayList reads back as null.
        writeTypedList(months)
    }
}
