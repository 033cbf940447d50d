/*
 * Carries one online store of a local between Android components as a Parcelable. writeToParcel
 * writes the fields in constructor order, and LocalStoresCreator reads them back in the same
 * order. Adding, removing or moving a field therefore means changing both together. Nullable
 * Booleans, Ints and the nested DiscountModel go behind a presence flag, while strings are written
 * as they are.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * An online store (distributor) attached to a local, as shown in the home store list.
 */
data class LocalStores(
    val storeId: String,
    val name: String?,
    val active: Boolean?,
    val photo: String?,
    val endpoint: String?,
    val idDistributor: String?,
    val endpointStore: String?,
    val clientCode: String?,
    val billingTaxCif: String?,
    val contactId: String?,
    val sfidPdv: String?,
    val cta: String?,
    val gif: String?,
    val helpActivationText: String?,
    val url: String?,
    val activationText: String?,
    val photoHome: String?,
    val activationImage: String?,
    val activationVideo: String?,
    val priority: Int?,
    val order: Int?,
    val discount: DiscountModel?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocalStores> = LocalStoresCreator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Nullable numbers, booleans and the discount are preceded by a presence flag; the creator
     * reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(storeId)
        writeString(name)
        // A null active writes a single 0. True writes 1 then 1, and false writes 1 then 0; the
        // creator reads them back as flag, then value.
        if (active == null) writeInt(0) else { writeInt(1); writeInt(if (active) 1 else 0) }
        writeString(photo)
        writeString(endpoint)
        writeString(idDistributor)
        writeString(endpointStore)
        writeString(clientCode)
        writeString(billingTaxCif)
        writeString(contactId)
        writeString(sfidPdv)
        writeString(cta)
        writeString(gif)
        writeString(helpActivationText)
        writeString(url)
        writeString(activationText)
        writeString(photoHome)
        writeString(activationImage)
        writeString(activationVideo)
        // For example, priority 5 is written as 1 then 5 and a null priority as a single 0. This
        // keeps every later read aligned.
        if (priority == null) writeInt(0) else { writeInt(1); writeInt(priority) }
        if (order == null) writeInt(0) else { writeInt(1); writeInt(order) }
        // The discount writes itself into the same parcel, so DiscountModel's creator must read
        // back exactly what its writeToParcel wrote.
        if (discount == null) writeInt(0) else { writeInt(1); discount.writeToParcel(this, flags) }
    }

    class LocalStoresCreator : Parcelable.Creator<LocalStores> {
        /**
         * storeId is read with !! because it is written from a non-null field. Each read mirrors
         * one write in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): LocalStores = LocalStores(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else DiscountModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<LocalStores?> = arrayOfNulls(size)
    }
}
