/*
 * Parcels a list of GiftFilter entries by writing their count and then each entry as a Parcelable.
 * The creator reads the count, reads that many entries using this class's class loader, and wraps
 * them in a new list.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class FilterList(val filters: ArrayList<GiftFilter>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterList> = FilterListCreator()
        const val stable = 8
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The count must come first because the creator sizes its loop from it; without it the
        // reader could not tell where the list ends.
        writeInt(filters.size)
        filters.forEach { writeParcelable(it, flags) }
    }


    class FilterListCreator : Parcelable.Creator<FilterList> {
        override fun createFromParcel(parcel: Parcel): FilterList {
            val filtersSize = parcel.readInt()
            val filters = ArrayList<GiftFilter?>(filtersSize)

            for (i in 0 until filtersSize) {
                // The class loader lets the parcel instantiate the concrete type that
                // writeParcelable recorded for each entry.
                filters.add(parcel.readParcelable(FilterList::class.java.classLoader))
            }

            // Entries read back as null are kept as they are
            @Suppress("UNCHECKED_CAST")
            return FilterList(filters as ArrayList<GiftFilter>)
        }

        override fun newArray(size: Int): Array<FilterList?> = arrayOfNulls(size)
    }
}
