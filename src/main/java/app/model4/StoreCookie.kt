/*
 * Represents a named cookie value as a Parcelable compared by name and value. writeToParcel writes
 * the name and then the value as strings, and the CREATOR declared after it reads them back in the
 * same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class StoreCookie(val name: String, val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreCookie) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(value)
        }
    }

    override fun toString(): String {
        return "StoreCookie(" +
            "name=$name, value=$value" +
            ")"
    }

    companion object CREATOR : Parcelable.Creator<StoreCookie> {
        const val STABLE = 8

        override fun createFromParcel(parcel: Parcel): StoreCookie {
            // Both reads use !!, so a null string in either slot throws NullPointerException
            // instead of yielding a cookie.
            return StoreCookie(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<StoreCookie?> {
            return arrayOfNulls(size)
        }
    }
}
