/*
 * Selectable filter option, a string resource id plus a mutable selection flag, that can be
 * written to and rebuilt from an Android Parcel.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class GiftFilter(
    @StringRes val stringId: Int,
    var selected: Boolean): Parcelable
{
    override fun describeContents(): Int {
        return 0
    }

    // Equality compares both fields, so the same filter in two different selection states is
    // unequal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftFilter) return false

        if (stringId != other.stringId) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // Both fields feed the hash, e.g. stringId 7 with selected true gives 31*7+1 = 218, so
        // toggling selected changes the hash.
        var result = stringId.hashCode()
        result = 31 * result + if (selected) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MyGiftFilter(stringId=$stringId, isSelected=$selected)"
    }


    // Writes the id as an int, then the flag as one byte; the Parcel constructor must read them
    // back in this same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(stringId)
            writeByte(if (selected) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GiftFilter> {
            override fun createFromParcel(parcel: Parcel) = GiftFilter(parcel)
            override fun newArray(size: Int) = arrayOfNulls<GiftFilter>(size)
        }
    }

    // Any non-zero byte reads back as selected.
    constructor(parcel: Parcel) : this(
        stringId = parcel.readInt(),
        selected = parcel.readByte() != 0.toByte()) {
    }

}
