/*
 * Carries the points list's filter state across a Parcel by hand. The outer model writes index and
 * the nullable pointsType, then each nested filter behind its own flag, and each nested class
 * writes its own fields. createFromParcel at every level reads in exactly the write order, since a
 * Parcel holds no field names and one step out of place shifts every later read. Nulls use three
 * encodings: the flag helpers, inline flags for the nested objects, and a -1 sentinel for the
 * dates.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Filters of the points list: how many are active (index), the points type (0 redeemed, 1
 * earned), the order status, the date range and the points slider. Parcel layout: index, then
 * each nullable part behind a presence flag.
 */
data class PointsFilterModel(
    val index: Int,
    val pointsType: Int?,
    val statusFilter: StatusFilter?,
    val dateFilter: DateFilter?,
    val sliderFilter: SliderFilter?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order here is the wire layout, so reordering any write without the same change in
     * createFromParcel misreads everything after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(index)
            writeNullableInt(pointsType)
            // This is the same flag-then-object layout as writeNullableObject, written inline, and
            // the nested class appends its fields right after the 1.
            if (statusFilter == null) writeInt(0) else { writeInt(1); statusFilter.writeToParcel(this, flags) }
            if (dateFilter == null) writeInt(0) else { writeInt(1); dateFilter.writeToParcel(this, flags) }
            if (sliderFilter == null) writeInt(0) else { writeInt(1); sliderFilter.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<PointsFilterModel> {
        override fun createFromParcel(input: Parcel): PointsFilterModel = with(input) {
            // Named arguments are evaluated in the order written here, not in the constructor's
            // order, so this list must keep the write order: index, pointsType, status, date,
            // slider.
            PointsFilterModel(
                index = readInt(),
                pointsType = readNullableInt(),
                statusFilter = if (readInt() == 0) null else StatusFilter.createFromParcel(this),
                dateFilter = if (readInt() == 0) null else DateFilter.createFromParcel(this),
                sliderFilter = if (readInt() == 0) null else SliderFilter.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<PointsFilterModel?> = arrayOfNulls(size)
    }

    /**
     * A date range: type is the chosen option (0 last month, 1 three months, 2 six months,
     * 3 twelve months, 4 custom); the spinner positions restore a custom range.
     */
    data class DateFilter(
        val type: Int,
        val startDate: Date?,
        val endDate: Date?,
        val startSpinnerPosition: Int = 0,
        val endSpinnerPosition: Int = 0
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Dates go as epoch milliseconds with -1 standing for null, so they need no presence flag,
         * and both spinner positions are always written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(type)
                writeLong(startDate?.time ?: -1L)
                writeLong(endDate?.time ?: -1L)
                writeInt(startSpinnerPosition)
                writeInt(endSpinnerPosition)
            }
        }

        companion object CREATOR : Parcelable.Creator<DateFilter> {
            override fun createFromParcel(input: Parcel): DateFilter = with(input) {
                // A read of -1 becomes null, so a Date whose time is exactly -1 ms also comes back
                // as null. Any other value is rebuilt with Date(long).
                DateFilter(
                    type = readInt(),
                    startDate = readLong().takeIf { it != -1L }?.let { Date(it) },
                    endDate = readLong().takeIf { it != -1L }?.let { Date(it) },
                    startSpinnerPosition = readInt(),
                    endSpinnerPosition = readInt()
                )
            }

            override fun newArray(size: Int): Array<DateFilter?> = arrayOfNulls(size)
        }
    }

    /**
     * The points slider: its bounds and the selected range; enabled is false when the user did
     * not move it.
     */
    data class SliderFilter(
        val enabled: Boolean?,
        val minValue: Int?,
        val maxValue: Int?,
        val selectedFrom: Int?,
        val selectedTo: Int?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // The Boolean travels as a nullable int: null writes only the flag 0, true writes
                // 1 then 1, and false writes 1 then 0. For example, enabled false, bounds 0 and
                // 100, selectedFrom null and selectedTo 50 write 1,0, 1,0, 1,100, 0, 1,50.
                writeNullableInt(enabled?.let { if (it) 1 else 0 })
                writeNullableInt(minValue)
                writeNullableInt(maxValue)
                writeNullableInt(selectedFrom)
                writeNullableInt(selectedTo)
            }
        }

        companion object CREATOR : Parcelable.Creator<SliderFilter> {
            override fun createFromParcel(input: Parcel): SliderFilter = with(input) {
                // Any non-zero stored int reads back as true, and a missing flag gives null, not
                // false.
                SliderFilter(
                    enabled = readNullableInt()?.let { it != 0 },
                    minValue = readNullableInt(),
                    maxValue = readNullableInt(),
                    selectedFrom = readNullableInt(),
                    selectedTo = readNullableInt()
                )
            }

            override fun newArray(size: Int): Array<SliderFilter?> = arrayOfNulls(size)
        }
    }

    /**
     * The order status picked (0 new to 7 not available), or null for any.
     */
    data class StatusFilter(
        val status: Int?,
        val selected: Boolean
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // status keeps its flag, while selected, being non-null, is a bare 0 or 1 that is read
            // back with a non-zero test.
            dest.writeNullableInt(status)
            dest.writeInt(if (selected) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<StatusFilter> {
            override fun createFromParcel(input: Parcel): StatusFilter =
                StatusFilter(input.readNullableInt(), input.readInt() != 0)

            override fun newArray(size: Int): Array<StatusFilter?> = arrayOfNulls(size)
        }
    }
}

