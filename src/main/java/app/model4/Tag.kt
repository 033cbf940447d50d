/*
 * Holds one category chip's id, slug, text and description and parcels them as four strings.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * A category chip of the solutions lists: id is its label, text and description head the list
 * when it is selected, and slug picks the category's solutions.
 */
data class Tag(
    val id: String?,
    val slug: String?,
    val text: String?,
    val description: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in the order id, slug, text, description, which createFromParcel reads back in the
     * same order. writeString keeps nulls, so any field can come back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(slug)
            writeString(text)
            writeString(description)
        }
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(input: Parcel): Tag = with(input) {
            Tag(
                id = readString(),
                slug = readString(),
                text = readString(),
                description = readString()
            )
        }

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
