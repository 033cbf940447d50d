/*
 * Carries an optional message and a flag through Android parcels, with value equality over both
 * fields. writeToParcel writes the message string and then the flag as an int 1 or 0, and
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class AddCifModel(val message: String? = "", val isNew: Boolean = false): Parcelable {
    companion object CREATOR : Parcelable.Creator<AddCifModel> {

        const val STABLE = 8
        override fun createFromParcel(parcel: Parcel): AddCifModel {
            // Any nonzero int is read as true, which matches the 1 written for a true isNew.
            return AddCifModel(parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AddCifModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCifModel) return false

        if (message != other.message) return false
        if (isNew != other.isNew) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (if (isNew) 1 else 0)
        return result
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(message)
            writeInt(if (isNew) 1 else 0)
        }
    }

    override fun toString(): String {
        return "AddCifModel(message=$message, new=$isNew)"
    }
}
