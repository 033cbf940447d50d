/*
 * Holds a business manager's name, email and phone and carries them across Android Parcels, so
 * writeToParcel and CREATOR must keep the same field order. The getSafe accessors pass a field
 * through TextFormatter and return an empty string when format returns null.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import app.ui.common.TextFormatter

data class BusinessManagerModel(
    val name: String?,
    val email: String?,
    val phone: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here (name, email, phone) must match the reads in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(email)
        out.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusinessManagerModel> = object : Parcelable.Creator<BusinessManagerModel> {

            override fun createFromParcel(parcel: Parcel): BusinessManagerModel =
                BusinessManagerModel(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<BusinessManagerModel?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "BusinessMannagerModel(name=$name, email=$email, phone=$phone)"
    }

    fun getSafeEmail() = TextFormatter.format(email) ?: ""

    fun getSafePhone() = TextFormatter.format(phone) ?: ""
}
