/*
 * Holds monthly summary counts with the month's start and end dates and moves them through Android
 * Parcels. writeToParcel writes five ints and then two serialized Dates, and SummaryModelCreator
 * reads them back in exactly that order, so the two must change together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SummaryModel(
        val accomplished: Int,
        val available: Int,
        val finished: Int,
        val pointsEarned: Int,
        val registered: Int,
        val initMonth: Date,
        val endMonth: Date
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryModel> = SummaryModelCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(accomplished)
        out.writeInt(available)
        out.writeInt(finished)
        out.writeInt(pointsEarned)
        out.writeInt(registered)
        // Parcel has no Date-specific writer, so the dates are written as Serializable objects.
        out.writeSerializable(initMonth)
        out.writeSerializable(endMonth)
    }

    override fun describeContents() = 0

}

class SummaryModelCreator: Parcelable.Creator<SummaryModel> {

    override fun newArray(size: Int): Array<SummaryModel?> =
            arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): SummaryModel =
            SummaryModel(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readSerializable() as Date,
                    source.readSerializable() as Date
            )
}
