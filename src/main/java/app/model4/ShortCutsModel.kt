/*
 * ShortCutsModel describes a shortcut entry, with its section, id, name, list and user ordering,
 * deeplink, two icon references and a default flag, and parcels it for Android. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class ShortCutsModel(
    val section: String?,
    val id: Int,
    val name: String?,
    val listOrder: Int?,
    val userOrder: Int?,
    val deeplink: String?,
    val icon: String?,
    val iconHighlight: String?,
    val default: Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShortCutsModel> {

        override fun createFromParcel(parcel: Parcel): ShortCutsModel {
            // The arguments are evaluated in written order. Each nullable Int or Boolean consumes
            // a presence flag first, then its value only when the flag is nonzero.
            return ShortCutsModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShortCutsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.section)
        // id is non-null, so it is written with no presence flag.
        parcel.writeInt(this.id)
        parcel.writeString(this.name)
        if (this.listOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.listOrder)
        }
        if (this.userOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.userOrder)
        }
        parcel.writeString(this.deeplink)
        parcel.writeString(this.icon)
        parcel.writeString(this.iconHighlight)
        // default is nullable, so it takes two ints. For example, true is written as 1, 1, false
        // as 1, 0, and null as a single 0.
        if (this.default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.default) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0
}
