/*
 * Holds one issue record: seven nullable strings (id, closed date, date, details, premise id,
 * reason and status) plus a closed flag, and parcels them for Android. writeToParcel writes the
 * strings in declaration order followed by the flag as an int. The Parcel constructor reads them
 * back in that order, and the companion CREATOR delegates to it. equals and hashCode compare every
 * field, and toString lists them all.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * Modela los datos de la incidencia
 */
class PendingIssueModel(val id: String?,
                        private val closedDate: String?,
                        val date: String?,
                        val details: String?,
                        private val idPremise: String?,
                        private val reason: String?,
                        private val status: String?,
                        private val closed: Boolean) : Parcelable{

    /**
     * The boolean is recovered by comparing the last int to 1, so only a 1 gives closed = true and
     * any other value gives false.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(closedDate)
        dest.writeString(date)
        dest.writeString(details)
        dest.writeString(idPremise)
        dest.writeString(reason)
        dest.writeString(status)
        // closed is stored as an int, with true written as 1 and false as 0, matching the check in
        // the Parcel constructor.
        dest.writeInt(if (closed) 1 else 0)
    }

    companion object PendingIssueModelCompanion {
		@JvmField val CREATOR: Parcelable.Creator<PendingIssueModel> = object : Parcelable.Creator<PendingIssueModel> {
            override fun createFromParcel(source: Parcel): PendingIssueModel = PendingIssueModel(source)
            override fun newArray(size: Int): Array<PendingIssueModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Two issues are equal only if all eight fields match, including private ones such as reason
     * and status that callers outside the class cannot read.
     */
    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is PendingIssueModel) return false
        if (id != other.id) return false
        if (closedDate != other.closedDate) return false
        if (date != other.date) return false
        if (details != other.details) return false
        if (idPremise != other.idPremise) return false
        if (reason != other.reason) return false
        if (status != other.status) return false
        if (closed != other.closed) return false
        return true
    }

    override fun hashCode(): Int{
        var result = id?.hashCode() ?: 0
        result = 31 * result + (closedDate?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        result = 31 * result + (idPremise?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // The flag adds 1 or 0, the same values used when parcelling. With every string null and
        // closed true, each earlier step stays 0 and the result is 1.
        result = 31 * result + (if (closed) 1 else 0)
        return result
    }

    override fun toString(): String{
        return "PendingIssueModel(id=$id, closedDate=$closedDate, date=$date, details=$details, idPremise=$idPremise, reason=$reason, status=$status, closed=$closed)"
    }


}
