/*
 * Carries a modal's kind and four optional strings (title, text, photo, button) through Android
 * Parcels. writeToParcel writes the fields in a fixed order, and the nested creator reads them
 * back in that same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class LocalSuccessActivationModal(
    val kind: Int,
    val title: String?,
    val text: String?,
    val photo: String?,
    val button: String?
) : Parcelable {

    /**
     * The write order here must match createFromParcel exactly, because a Parcel stores values by
     * position, not by field name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(kind)
        out.writeString(title)
        out.writeString(text)
        out.writeString(photo)
        out.writeString(button)
    }

    override fun describeContents(): Int = 0

    class LocalSuccessActivationModalCreator : Parcelable.Creator<LocalSuccessActivationModal> {
        override fun createFromParcel(parcel: Parcel): LocalSuccessActivationModal = LocalSuccessActivationModal(
            kind = parcel.readInt(),
            title = parcel.readString(),
            text = parcel.readString(),
            photo = parcel.readString(),
            button = parcel.readString(),
        )

        override fun newArray(size: Int): Array<LocalSuccessActivationModal?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalSuccessActivationModal> = LocalSuccessActivationModalCreator()
    }
}
