/*
 * Pairs an optional icon string with required text. Both are parcelled as two strings in the order
 * icon then text, and objects compare by value on both fields.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class LocalDescription(
    val icon: String?,
    val text: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<LocalDescription> {

        const val STABLE = 8
        override fun createFromParcel(parcel: Parcel): LocalDescription {
            return LocalDescription(parcel.readString()
            , parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocalDescription?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }
        if (other !is LocalDescription) {
            return false
        }

        return this.icon == other.icon &&
            this.text == other.text
    }

    override fun hashCode(): Int {
        // A null icon contributes 0, so LocalDescription(null, "a") hashes as 31 * 0 +
        // "a".hashCode().
        var result = icon?.hashCode() ?: 0
        result = 31 * result + text.hashCode()
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(icon)
            writeString(text)
        }
    }

    override fun toString(): String {
        return "LocalDescription(" +
            "icon=$icon, text=$text)"
    }
}
