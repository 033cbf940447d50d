package model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * The filter state of the points screen: how many filters are active (index), the points type
 * (0 redeemed, 1 earned), the order status, the date range and the page of results.
 */
data class PointsModel(
    val index: Int?,
    val type: Int?,
    val status: Status?,
    val dateRange: DateRange?,
    val pagination: Pagination?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeNullableInt(index)
            writeNullableInt(type)
            writeNullableInt(if (status == null) null else 1)
            status?.let { writeNullableInt(it.code) }
            writeInt(if (dateRange == null) 0 else 1)
            dateRange?.let {
                writeLong(it.startDate?.time ?: -1L)
                writeLong(it.endDate?.time ?: -1L)
            }
            writeInt(if (pagination == null) 0 else 1)
            pagination?.let {
                writeInt(it.from)
                writeInt(if (it.isNextPage) 1 else 0)
                writeInt(it.size)
                writeInt(it.to)
                writeInt(it.total)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PointsModel> {
        override fun createFromParcel(input: Parcel): PointsModel = with(input) {
            PointsModel(
                index = readNullableInt(),
                type = readNullableInt(),
                status = if (readNullableInt() == null) null else Status(readNullableInt()),
                dateRange = if (readInt() == 0) null else DateRange(
                    startDate = readLong().takeIf { it != -1L }?.let { Date(it) },
                    endDate = readLong().takeIf { it != -1L }?.let { Date(it) }
                ),
                pagination = if (readInt() == 0) null else Pagination(
                    from = readInt(),
                    isNextPage = readInt() != 0,
                    size = readInt(),
                    to = readInt(),
                    total = readInt()
                )
            )
        }

        override fun newArray(size: Int): Array<PointsModel?> = arrayOfNulls(size)

        private fun Parcel.writeNullableInt(value: Int?) {
            if (value == null) writeInt(0) else { writeInt(1); writeInt(value) }
        }

        private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()
    }

    /** An order status code (0 new to 7 not available). */
    data class Status(val code: Int?)

    data class DateRange(val startDate: Date?, val endDate: Date?)

    /** The page of points shown: items from..to of total. */
    data class Pagination(
        val from: Int,
        val isNextPage: Boolean,
        val size: Int,
        val to: Int,
        val total: Int
    )
}
