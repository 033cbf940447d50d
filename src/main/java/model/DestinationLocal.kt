/*
 * A Parcelable value for a transfer's destination, written and read field by field in a fixed
 * order.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * A local that can receive the points of a transfer.
 */
data class DestinationLocal(
    val id: String,
    val name: String,
    val isValidated: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // The boolean travels as an int, 1 or 0; reading treats any non-zero value as true.
            writeInt(if (isValidated) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<DestinationLocal> {
        override fun createFromParcel(input: Parcel): DestinationLocal = with(input) {
            // Reads follow the write order (id, name, flag), so changing one order without the
            // other mixes up the fields.
            DestinationLocal(
                id = readString()!!,
                name = readString()!!,
                isValidated = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DestinationLocal?> = arrayOfNulls(size)
    }
}
