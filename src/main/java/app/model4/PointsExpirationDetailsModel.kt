/*
 * PointsExpirationDetailsModel holds a point count and a date string and round-trips them through
 * an Android Parcel. points is written as a 0/1 presence flag followed by its value, date is
 * written as a string, and createFromParcel reads them back in the same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class PointsExpirationDetailsModel (
    val points: Int? = 0,
    val date: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PointsExpirationDetailsModel> {

        override fun createFromParcel(parcel: Parcel): PointsExpirationDetailsModel {
            return PointsExpirationDetailsModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointsExpirationDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null points value is written as a single 0, so the reader skips the value int and goes
        // straight to date.
        if (this.points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.points)
        }
        parcel.writeString(this.date)
    }

    override fun describeContents(): Int = 0
}
