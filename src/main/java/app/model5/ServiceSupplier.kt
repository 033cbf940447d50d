/*
 * Holds everything shown of a solution's supplier as nullable fields and parcels them by hand; the
 * getters message, detail and link only re-read modalText, modalForm and web. writeToParcel and
 * createFromParcel must list the fourteen fields in one order, since the Parcel keeps only
 * positions. Every string goes through writeString, which carries null, so only display needs an
 * explicit flag.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

/**
 * The supplier of a solution: how it is hired ("url" opens its page, "proveedor" goes through the
 * supplier) and what the app shows of it (logo, contact, and the modal with its text, form and
 * button).
 */
data class ServiceSupplier(
    val display: Boolean?,
    val description: String?,
    val email: String?,
    val js: String?,
    val jsFunction: String?,
    val logo: String?,
    val modalButton: String?,
    val modalForm: String?,
    val modalText: String?,
    val name: String?,
    val phone: String?,
    val type: String?,
    val url: String?,
    val web: String?
) : Parcelable {

    /** Text of the supplier's modal. */
    val message: String? get() = modalText

    /** Form shown in the supplier's modal. */
    val detail: String? get() = modalForm

    /** The supplier's website. */
    val link: String? get() = web

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A nullable Boolean takes up to two ints: null writes only 0, false writes 1 then 0,
            // and true writes 1 then 1. So the string fields start one int later when display is
            // set.
            if (display == null) writeInt(0) else { writeInt(1); writeInt(if (display) 1 else 0) }
            writeString(description)
            writeString(email)
            writeString(js)
            writeString(jsFunction)
            writeString(logo)
            writeString(modalButton)
            writeString(modalForm)
            writeString(modalText)
            writeString(name)
            writeString(phone)
            writeString(type)
            writeString(url)
            writeString(web)
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceSupplier> {
        override fun createFromParcel(parcel: Parcel): ServiceSupplier = with(parcel) {
            // The display expression reads the flag and reads the value only when the flag is
            // non-zero, so the next read always lands on description.
            ServiceSupplier(
                display = if (readInt() == 0) null else readInt() != 0,
                description = readString(),
                email = readString(),
                js = readString(),
                jsFunction = readString(),
                logo = readString(),
                modalButton = readString(),
                modalForm = readString(),
                modalText = readString(),
                name = readString(),
                phone = readString(),
                type = readString(),
                url = readString(),
                web = readString()
            )
        }

        override fun newArray(size: Int): Array<ServiceSupplier?> = arrayOfNulls(size)
    }
}
