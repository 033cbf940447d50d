/*
 * Holds a named file reference and parcels it as four nullable strings, which the Parcel
 * constructor reads back in the same order writeToParcel writes them.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

data class FileModel(
    val name: String?,
    val url: String?,
    val media: String?,
    private val fullName: String?
) : Parcelable {

    /**
     * Each readString returns null where null was written, so absent fields survive the round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * ContentModel's files list depends on this field order when it reads items through CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(media)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileModel> = object : Parcelable.Creator<FileModel> {
            override fun createFromParcel(parcel: Parcel): FileModel {
                return FileModel(parcel)
            }

            override fun newArray(size: Int): Array<FileModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
