/*
 * Holds a brand's id and label and writes both to a Parcel as strings, id first, which
 * createFromParcel reads back in the same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * The brand whose products are listed: its id and the label shown for it.
 */
data class SelectableItem(
    val id: String?,
    val label: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * writeString keeps null, so a null id or label reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<SelectableItem> {
        override fun createFromParcel(input: Parcel): SelectableItem =
            SelectableItem(input.readString(), input.readString())

        override fun newArray(size: Int): Array<SelectableItem?> = arrayOfNulls(size)
    }
}
