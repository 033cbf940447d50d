/*
 * PointModel carries point totals (total, obtained, redeemed), a range, expiration details and a
 * list of PointsListModel entries, and moves them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. Nullable numbers and
 * nested objects are each preceded by a 0/1 presence int. RangeModel, PointsExpirationDetailsModel
 * and PointsListModel write and read their own bytes, so their formats must stay in step with this
 * one.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor defaults ("" and 0) apply only when values are omitted. createFromParcel passes
 * every argument, so a null that was written comes back as null, not as the default. isSelected is
 * a var, so its current value is what gets parceled.
 */
data class PointModel (
    var isSelected: Boolean = false,
    val infoText: String? = "",
    val id: String? = "",
    val sfId: String? = "",
    val name: String? = "",
    val range: RangeModel? = null,
    val totalPoints: Int? = 0,
    val obtainedPoints: Int? = 0,
    val redeemedPoints: Int? = 0,
    val pointsExpirationDetails: PointsExpirationDetailsModel? = null,
    val pointsList: List<PointsListModel>? = emptyList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PointModel> {

        override fun createFromParcel(parcel: Parcel): PointModel {
            // The boolean travels as an int, and any nonzero value reads as true.
            val isSelected = parcel.readInt() != 0
            val infoText = parcel.readString()
            val id = parcel.readString()
            val sfId = parcel.readString()
            val name = parcel.readString()
            // A leading 0 means null and nothing else was written for this field. Otherwise
            // RangeModel's creator consumes its own fields from the current position.
            val range = if (parcel.readInt() == 0) null else RangeModel.CREATOR.createFromParcel(parcel)
            // For example, totalPoints = 150 is written as the ints 1, 150, while null is written
            // as a single 0. Reading the flag first keeps the following fields aligned.
            val totalPoints = if (parcel.readInt() == 0) null else parcel.readInt()
            val obtainedPoints = if (parcel.readInt() == 0) null else parcel.readInt()
            val redeemedPoints = if (parcel.readInt() == 0) null else parcel.readInt()
            val pointsExpirationDetails =
                if (parcel.readInt() == 0) null else PointsExpirationDetailsModel.CREATOR.createFromParcel(parcel)
            // The list layout is a presence flag, then the size, then each element. An empty list
            // is written as 1, 0, so it comes back as an empty list, not null.
            val pointsList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PointsListModel>(size)
                for (i in 0 until size) {
                    list.add(PointsListModel.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }

            return PointModel(
                isSelected,
                infoText,
                id,
                sfId,
                name,
                range,
                totalPoints,
                obtainedPoints,
                redeemedPoints,
                pointsExpirationDetails,
                pointsList
            )
        }

        override fun newArray(size: Int): Array<PointModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings need no flag because Parcel.writeString records null itself. Every other nullable
     * field is written as a flag followed by its value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.isSelected) 1 else 0)
        parcel.writeString(this.infoText)
        parcel.writeString(this.id)
        parcel.writeString(this.sfId)
        parcel.writeString(this.name)
        if (this.range == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.range.writeToParcel(parcel, flags)
        }
        if (totalPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPoints)
        }
        if (obtainedPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(obtainedPoints)
        }
        if (redeemedPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redeemedPoints)
        }
        if (this.pointsExpirationDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.pointsExpirationDetails.writeToParcel(parcel, flags)
        }
        // If the list is non-null, the size must be written before the elements, because
        // createFromParcel uses it to know how many PointsListModel entries to read.
        if (this.pointsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.pointsList.size)
            this.pointsList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0
}
