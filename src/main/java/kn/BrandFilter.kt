/*
 * Holds a filter entry with an index, a category label and a selected flag, and writes it to and
 * reads it from an Android Parcel.
 */
package kn

import android.os.Parcel
import android.os.Parcelable

class BrandFilter(
    val index: Int,
    val category: String,
    var selected: Boolean
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them; category must not be null, and any
     * non-zero byte means selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(category)
        parcel.writeByte(if (selected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandFilter> {
            override fun createFromParcel(parcel: Parcel): BrandFilter {
                return BrandFilter(parcel)
            }

            override fun newArray(size: Int): Array<BrandFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
