/*
 * Carries a points filter selection (index, type, status, date range and points range) across
 * Android Parcels. The outer model and its three nested models each implement Parcelable. Each one
 * writes its fields in a fixed order, and its CREATOR reads them back in that same order. The
 * outer model hands each nested part to that part's own writer and CREATOR.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PointsFiltersModel(
    val filtersIndex: Int?,
    val type: Int?,
    val status: StatusModel?,
    val dateRange: DateRangeModel?,
    val pointsRange: PointsRangeModel?
) : Parcelable {

    data class DateRangeModel(
        val id: Int? = null,
        val startDate: Date? = null,
        val endDate: Date? = null,
        val startPosition: Int = 0,
        val endPosition: Int = 0,
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<DateRangeModel> {

            /**
             * Reads fields in exactly the order writeToParcel writes them: id, start date, end
             * date, start position, end position. Swapping any two would shift every later read.
             */
            override fun createFromParcel(parcel: Parcel) = DateRangeModel(
                parcel.readNullableInt(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<DateRangeModel>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) = with(dest) {

            writeNullableInt(id)
            // Dates go through Java serialization, and Parcel writes a null Date as null, so a
            // missing start or end date comes back as null.
            writeSerializable(startDate)
            writeSerializable(endDate)
            // The positions are non-nullable, so plain writeInt is used with no null handling.
            writeInt(startPosition)
            writeInt(endPosition)
        }

    }

    data class StatusModel(
        val status: Int? = null,
        val selected: Boolean = false
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<StatusModel> {

            /**
             * selected comes back true for any non-zero int, which matches the 1 or 0 that
             * writeToParcel writes.
             */
            override fun createFromParcel(parcel: Parcel) = StatusModel(
                parcel.readNullableInt(),
                (parcel.readInt() != 0)
            )

            override fun newArray(size: Int) = arrayOfNulls<StatusModel?>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeNullableInt(status)
            writeInt(if(selected) 1 else 0)
        }
    }

    data class PointsRangeModel(
        val withFilter: Boolean? = false,
        val minPoints: Int? = 0,
        val maxPoints: Int? = 0,
        val point1: Int? = 0,
        val point2: Int? = 0
    ) :Parcelable {

        companion object CREATOR : Parcelable.Creator<PointsRangeModel> {

            /**
             * withFilter travels as a nullable int: null stays null, true becomes 1 and false
             * becomes 0. On reading, any non-zero value (for example 1) gives true.
             */
            override fun createFromParcel(parcel: Parcel) = PointsRangeModel(
                parcel.readNullableInt()?.let {
                    (it != 0)
                },
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<PointsRangeModel?>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeNullableInt(withFilter?.let {
                (if(it) 1 else 0)
            })
            writeNullableInt(minPoints)
            writeNullableInt(maxPoints)
            writeNullableInt(point1)
            writeNullableInt(point2)
        }

    }

    /**
     * Reads index and type, then status, date range and points range through their own CREATORs,
     * in the order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<PointsFiltersModel> {
        override fun createFromParcel(parcel: Parcel) = PointsFiltersModel(
            parcel.readNullableInt(),
            parcel.readNullableInt(),
            parcel.readNullableObject(StatusModel.CREATOR),
            parcel.readNullableObject(DateRangeModel.CREATOR),
            parcel.readNullableObject(PointsRangeModel.CREATOR),
        )

        override fun newArray(size: Int) = arrayOfNulls<PointsFiltersModel?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeNullableInt(filtersIndex)
        writeNullableInt(type)
        // Each nested part may be null and is written with the flags passed in.
        writeNullableObject(status, flags)
        writeNullableObject(dateRange, flags)
        writeNullableObject(pointsRange, flags)
    }
}
