/*
 * Stores opening and closing times as colon-separated strings, carries them through Parcels, and
 * turns them into numeric hours and minutes. Both derived methods split on ":" and convert each
 * part with toInt.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class LocalHourModel(var openingHour: String?, var closingHour: String?) : DomainModel(), Parcelable {

    /**
     * A null part gives 0, so a null hour string yields zero for both its hour and its minute.
     */
    private fun parseHour(string: String?): Int = string?.toInt() ?: 0

    fun parseHours(): List<Int> {
        val opening = openingHour?.split(":")
        val closing = closingHour?.split(":")
		// For example, opening "9:05" and closing "22:30" give [9, 5, 22, 30], since "05" parses
		// to 5.
		return listOf(
			parseHour(opening?.get(0)), parseHour(opening?.get(1)),
			parseHour(closing?.get(0)), parseHour(closing?.get(1)))
    }

    // Closing before 06:00 or exactly at 23:30 counts as late.
    fun isClosingLate(): Boolean {
        val closingSplit = closingHour?.split(":")
        // A null closingHour returns false, while "02:15" counts as late because 2 < 6.
        return closingSplit != null && (
				closingSplit[0].toInt() < 6 || (closingSplit[0].toInt() == 23 && closingSplit[1].toInt() == 30))
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(openingHour)
        out.writeString(closingHour)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LocalHourModel> = object : Parcelable.Creator<LocalHourModel> {

            override fun createFromParcel(parcel: Parcel): LocalHourModel {
                return LocalHourModel(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<LocalHourModel?> = arrayOfNulls(size)
        }
    }
}
