/*
 * Holds a brand, photo, sub-format and unit count that travel as a Parcelable and compare by
 * value. The parcel layout is three strings and then one int, written and read in the same field
 * order. hashCode folds the same four fields with the usual multiply-by-31 step, so equal objects
 * hash alike.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class BribeviaGift(
    val brand: String,
    val photo: String,
    val subFormat: String,
    val units: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BribeviaGift> {

        const val STABLE = 8
        override fun createFromParcel(parcel: Parcel): BribeviaGift {
            // Each string is forced non-null with !!, so a parcel holding a null string in any of
            // these slots throws NullPointerException instead of building the object.
            return BribeviaGift(parcel.readString()!!,
                parcel.readString()!! ,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<BribeviaGift?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        // If the object is compared with itself then return true
        if (this === other) {
            return true
        }
        if (other !is BribeviaGift) {
            return false
        }

        return this.brand == other.brand &&
            this.photo == other.photo &&
            this.subFormat == other.subFormat &&
            this.units == other.units
    }

    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + photo.hashCode()
        result = 31 * result + subFormat.hashCode()
        // An Int's hashCode is the value itself, so units = 5 adds 5 after the multiply.
        result = 31 * result + units.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(brand)
            writeString(photo)
            writeString(subFormat)
            writeInt(units)
        }
    }

    override fun toString(): String {
        return "BribeviaGift(" +
            "brand=$brand, photo=$photo, subFormat=$subFormat, units=$units)"
    }
}
