/*
 * Pairs an integer media value with an optional label and makes the pair Parcelable through an
 * explicit creator class.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class WarningsModel(
    var media: Int, var label: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WarningsModel> = WarningsModelCreator()
    }

    class WarningsModelCreator : Parcelable.Creator<WarningsModel> {
        override fun createFromParcel(parcel: Parcel): WarningsModel {
            // Reads the int first and then the string, matching the order writeToParcel uses. A
            // null label survives the round trip, because a string written as null reads back as
            // null.
            return WarningsModel(
                media = parcel.readInt(),
                label = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WarningsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.media)
        out.writeString(this.label)
    }
}
