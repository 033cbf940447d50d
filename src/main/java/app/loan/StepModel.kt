/*
 * Step model that writes itself to an Android Parcel and is read back in the same field order:
 * order, title, id.
 */
package app.loan

import android.os.Parcel
import android.os.Parcelable

data class StepModel(
    val order: Int?,
    val title: String?,
    val id: Int?
): Parcelable {
    /**
     * Each nullable Int is preceded by a flag: 0 means null and no value follows. Any other flag
     * means the next Int is the value, so order 3 is read from 1 then 3.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the reading constructor exactly; otherwise every later
        // field is read from the wrong position.
        if (order == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(order)
        }

        dest.writeString(title)

        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }

    companion object CREATOR: Parcelable.Creator<StepModel> {
        override fun createFromParcel(parcel: Parcel): StepModel  = StepModel(parcel)
        override fun newArray(size: Int): Array<StepModel?> = arrayOfNulls(size)
    }
}
