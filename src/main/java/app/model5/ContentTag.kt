/*
 * Holds a redirection tag's icon and text and parcels both as strings, icon first.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

/**
 * The redirection tag of a solution's content block: an icon and a text whose links open a
 * website.
 */
data class ContentTag(
    val icon: String?,
    val text: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentTag> = object : Parcelable.Creator<ContentTag> {
            override fun createFromParcel(parcel: Parcel): ContentTag =
                ContentTag(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ContentTag?> = arrayOfNulls(size)
        }
    }
}
