/*
 * Parcelable selection state of a source local. isSelected and isEnabled are var, so a change made
 * in place shows to every holder of the same instance, and the data-class equals and hashCode
 * change with it.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * A local offered as a source of a points transfer. isSelected and isEnabled follow the user's
 * choices on the selection screen.
 */
data class SourceLocal(
    val id: String,
    val name: String,
    val availablePoints: Int,
    val isValidated: Boolean,
    var isSelected: Boolean,
    var isEnabled: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeInt(availablePoints)
            writeInt(if (isValidated) 1 else 0)
            writeInt(if (isSelected) 1 else 0)
            // Six values in order: two strings, then four ints with the three flags as 1 or 0.
            // createFromParcel reads them back in the same order.
            writeInt(if (isEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SourceLocal> {
        override fun createFromParcel(input: Parcel): SourceLocal = with(input) {
            SourceLocal(
                id = readString()!!,
                name = readString()!!,
                availablePoints = readInt(),
                isValidated = readInt() != 0,
                isSelected = readInt() != 0,
                isEnabled = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SourceLocal?> = arrayOfNulls(size)
    }
}
