/*
 * Parcels a percentage and a unit count as two plain ints, and its creator rebuilds them in the
 * same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class Discount(
    val percentage: Int,
    val units: Int
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = DiscountCreator()
        const val stable = 8
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(percentage)
        writeInt(units)
    }

    class DiscountCreator : Parcelable.Creator<Discount> {
        /**
         * Both fields are ints, so reading them in the wrong order would not fail; it would just
         * swap percentage and units.
         */
        override fun createFromParcel(parcel: Parcel): Discount = Discount(
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Discount?> = arrayOfNulls(size)
    }
}
