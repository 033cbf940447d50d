/*
 * Parcels a text and a link, both nullable strings. The creator delegates to a secondary
 * constructor, which reads them back in the order writeToParcel writes them.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class QualifioModel(
    val text: String?,
    val link: String?
) : Parcelable {
    companion object {
        const val stable = 8

        @JvmField
        val CREATOR: Parcelable.Creator<QualifioModel> = object : Parcelable.Creator<QualifioModel> {
            override fun createFromParcel(source: Parcel): QualifioModel = QualifioModel(source)
            override fun newArray(size: Int): Array<QualifioModel?> = arrayOfNulls(size)
        }
    }

    /**
     * The read order must stay text then link to match writeToParcel, and either value may come
     * back null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(link)
    }
}
