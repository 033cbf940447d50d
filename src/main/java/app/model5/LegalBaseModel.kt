/*
 * Holds a label, a link and a type and parcels them as three nullable strings, written and read in
 * the same order.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

data class LegalBaseModel(
    val label: String?,
    val link: String?,
    val type: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * When ContentModel reads its legalBases, it relies on each item using exactly these three
     * string slots in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(link)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LegalBaseModel> = object : Parcelable.Creator<LegalBaseModel> {
            override fun createFromParcel(parcel: Parcel): LegalBaseModel {
                return LegalBaseModel(parcel)
            }

            override fun newArray(size: Int): Array<LegalBaseModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
