/*
 * Holds a points entry made of an optional subject, date, points, status and note, passed through
 * parcels and compared by value on all five fields. Strings go straight into the parcel. Each
 * nullable Int is written as a presence marker, followed by the value only when one is present, so
 * the reader must consume the marker first.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class PointsListModel(
    val subject: String?,
    val date: String?,
    val points: Int?,
    val status: Int?,
    val note: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PointsListModel> {

        const val STABLE = 8
        override fun createFromParcel(parcel: Parcel): PointsListModel {
            return PointsListModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointsListModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        // If the object is compared with itself then return true
        if (this === other) {
            return true
        }
        if (other !is PointsListModel) {
            return false
        }

        return this.subject == other.subject &&
            this.date == other.date &&
            this.points == other.points &&
            this.status == other.status &&
            this.note == other.note
    }

    override fun hashCode(): Int {
        var result = subject?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (note?.hashCode() ?: 0)
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(subject)
            writeString(date)
            // Without the marker a null could not be told apart from a real value, because a
            // parcel int has no null form.
            if (points == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(points)
            }
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status)
            }
            writeString(note)
        }
    }

    override fun toString(): String {
        return "PointsListModel(" +
            "subject=$subject, date=$date, points=$points, status=$status" +
            "$note)"
    }
}
