/*
 * Passes a hiring result (valid pin codes, an optional supplier and an optional modal) through
 * Android Parcels, writing and reading fields in matching order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import app.model5.ServiceSupplier

data class HiringResult(
    val pincodes: List<ValidPinCodeModel>,
    val supplier: ServiceSupplier?,
    val modal: ModalModel?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HiringResult> {
        override fun createFromParcel(parcel: Parcel) = HiringResult(
            arrayListOf<ValidPinCodeModel>().apply {
                // The count written first decides how many pin codes are read, so a count of 0
                // gives an empty list.
                repeat (parcel.readInt()) {
                    add(ValidPinCodeModel.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readNullableObject(ServiceSupplier),
            parcel.readNullableObject(ModalModel.CREATOR)
        )

        override fun newArray(size: Int) = arrayOfNulls<HiringResult?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        // Elements follow their count back to back with no per-item null marker, so every list
        // element must be non-null.
        writeInt(pincodes.size)
        pincodes.forEach {
            it.writeToParcel(dest, flags)
        }
        writeNullableObject(supplier, flags)
        writeNullableObject(modal, flags)
    }
}
