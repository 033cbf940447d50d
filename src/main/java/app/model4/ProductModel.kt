/*
 * Holds one product's descriptive strings and three boolean flags, and makes them Parcelable by
 * hand. `writeToParcel` writes every field in a fixed order. The Parcel constructor, reached
 * through `CREATOR`, reads them back in that same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class ProductModel(
    var id: String?,
    var brand: String?,
    var filter: String?,
    var name: String?,
    var photo: String?,
    var shortText: String?,
    var slug: String?,
    var claim: String?,
    var history: String?,
    var launch: String?,
    var material: String?,
    var strength: String?,
    var text: String?,
    var type: String?,
    var new: Boolean,
    var visible: Boolean,
    var visibleHomeApp: Boolean
) : Parcelable {

    /**
     * Reads must follow `writeToParcel`'s order exactly: fourteen nullable strings, then three
     * ints. A Parcel stores no field names, so any reordering here or there would shift values
     * into the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt()
    )

    /**
     * Zero means the parcelled contents include no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(brand)
        dest.writeString(filter)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeString(shortText)
        dest.writeString(slug)
        dest.writeString(claim)
        dest.writeString(history)
        dest.writeString(launch)
        dest.writeString(material)
        dest.writeString(strength)
        dest.writeString(text)
        dest.writeString(type)
        // Booleans travel as 1 or 0. The reader treats only 1 as true, so `new` = true is written
        // as 1 and read back as true.
        dest.writeInt((if (new) 1 else 0).toInt())
        dest.writeInt((if (visible) 1 else 0).toInt())
        dest.writeInt((if (visibleHomeApp) 1 else 0).toInt())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductModel> = object : Parcelable.Creator<ProductModel> {
            override fun createFromParcel(source: Parcel): ProductModel = ProductModel(source)
            // Returns an empty array of the requested size, so every slot starts as null.
            override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)
        }
    }
}
