/*
 * Carries a success flag and an optional list of ModalModel errors, and makes both Parcelable.
 * writeToParcel writes the flag and then the list as a presence marker, a size and each element's
 * own parcel data. createFromParcel reads them in that order, rebuilding each element through
 * ModalModel.CREATOR. equals and hashCode depend on the list's element-wise equality.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class SendedInvitationsModel(
    var success: Boolean,
    var errors: List<ModalModel>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<SendedInvitationsModel> {
            override fun createFromParcel(parcel: Parcel): SendedInvitationsModel {
                val success = parcel.readInt() != 0

                // A 0 marker gives a null list, which stays distinct from an empty one: an empty
                // list writes 1 then 0 and comes back as an empty ArrayList. With two errors the
                // reader sees 1, then 2, then two ModalModel bodies.
                val errors = parcel.readInt().let {
                    if (it != 0) {
                        val size = parcel.readInt()
                        ArrayList<ModalModel>(size).also { list ->
                            var index = 0
                            while (index != size) {
                                list.add(ModalModel.CREATOR.createFromParcel(parcel))
                                index++
                            }
                        }
                    } else null
                }

                return SendedInvitationsModel(success, errors)
            }

            override fun newArray(size: Int): Array<SendedInvitationsModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (success) 1 else 0)
        // Elements are written one after another with no separators, so each ModalModel's
        // writeToParcel must consume exactly what its CREATOR reads, or the following elements are
        // misread.
        errors?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { error ->
                error.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendedInvitationsModel) return false
        if (success != other.success) return false
        // List equality compares size and then each pair of elements in order, so the same errors
        // in a different order make the two models unequal.
        if (errors != other.errors) return false
        return true
    }

    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + (errors?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "SendedInvitationsModel(success=$success, errors=$errors)"
}
