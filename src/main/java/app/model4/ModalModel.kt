/*
 * Holds the optional content of a modal message (titles, texts, buttons, photo, kind and code) and
 * makes it Parcelable through a hand-written creator. Strings go straight into the Parcel, while
 * each nullable Boolean or Int is written in two steps. writeToParcel and the creator must handle
 * the fields in exactly the same order, so any change to one needs the same change in the other.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

data class ModalModel(
    var title: String? = null,
    var modal: Boolean? = null,
    var kind: Int? = null,
    var cta: String? = null,
    var code: Int? = null,
    var message: String? = null,
    var type: String? = null,
    var text: String? = null,
    var photo: String? = null,
    var button: String? = null,
    var secondaryButton: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModalModel> = ModalModelCreator()
    }

    class ModalModelCreator : Parcelable.Creator<ModalModel> {
        override fun createFromParcel(parcel: Parcel): ModalModel {
            return ModalModel(
                title = parcel.readString(),
                modal = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                kind = if (parcel.readInt() != 0) parcel.readInt() else null,
                cta = parcel.readString(),
                code = if (parcel.readInt() != 0) parcel.readInt() else null,
                message = parcel.readString(),
                type = parcel.readString(),
                text = parcel.readString(),
                photo = parcel.readString(),
                button = parcel.readString(),
                secondaryButton = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ModalModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable numbers and booleans are preceded by a presence flag
        val modal = this.modal
        // Copying the var properties into locals lets the compiler smart-cast them to non-null
        // inside the checks below.
        val kind = this.kind
        val code = this.code

        out.writeString(this.title)
        // For modal = false this writes 1 then 0; for null it writes only 0.
        out.writeInt(modal?.let { 1 } ?: run { 0 })
        if (modal != null) {
            out.writeInt(if (modal) 1 else 0)
        }

        out.writeInt(kind?.let { 1 } ?: run { 0 })
        if (kind != null) {
            out.writeInt(kind)
        }

        out.writeString(this.cta)
        out.writeInt(code?.let { 1 } ?: run { 0 })
        if (code != null) {
            out.writeInt(code)
        }

        out.writeString(this.message)
        out.writeString(this.type)
        out.writeString(this.text)
        out.writeString(this.photo)
        out.writeString(this.button)
        out.writeString(this.secondaryButton)
    }
}
