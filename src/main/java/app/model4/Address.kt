/*
 * Immutable-style value holder for a postal address plus coordinates, kept as nullable strings,
 * that can be shown as one line or sent through an Android Parcel. The seven fields are written
 * and read back in declaration order, so a field is reordered or added only if writeToParcel and
 * createFromParcel change together.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class Address(
    var street: String? = "",
    var city: String? = "",
    var state: String? = "",
    var country: String? = "",
    var postalCode: String? = "",
    var latitude: String? = "",
    var longitude: String? = "") : Parcelable {
    /**
     * Builds one line. For example, "Main St", "1000", "Oslo", "Viken", "Norway" gives "Main St,
     * 1000 Oslo, Viken Norway". An empty street drops the leading "Main St, " part.
     */
    fun format(): String {
        val sb = StringBuilder()
        if (!street.isNullOrEmpty()) {
            sb.apply {
                append(street)
                append(", ")
            }
        }
        return sb.append("$postalCode $city, $state $country").toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(street)
            writeString(city)
            writeString(state)
            writeString(country)
            writeString(postalCode)
            writeString(latitude)
            writeString(longitude)
        }
    }
    companion object CREATOR: Parcelable.Creator<Address>{
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads seven strings in the order writeToParcel writes them, passing them positionally to
         * the constructor.
         */
        override fun createFromParcel(source: Parcel): Address {
            return Address(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }
    }
}
