/*
 * Carries a start and end Date across Android parcels, writing each as a serializable value and
 * reading them back in the same order through its creator.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DateRange(val startDate: Date, val endDate: Date): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateRange> = DateRangeCreator()
        const val stable = 8
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeSerializable(startDate)
        writeSerializable(endDate)
    }

    class DateRangeCreator : Parcelable.Creator<DateRange> {
        /**
         * Reads must follow the order in writeToParcel, start then end; swapping them would
         * silently exchange the two dates.
         */
        override fun createFromParcel(parcel: Parcel): DateRange = DateRange(
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date
        )

        override fun newArray(size: Int): Array<DateRange?> = arrayOfNulls(size)
    }
}
