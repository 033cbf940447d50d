/*
 * Carries one user profile's fields and makes it Parcelable by hand. Strings are written directly.
 * Each nullable Int or Boolean is written as a presence flag (0 for null, 1 otherwise) followed by
 * its value, with Booleans stored as 1 or 0. The private parcel constructor reads the same fields
 * in the same order, so the two must change together.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable

data class UserProfileModel(
    val name: String?,
    val email: String?,
    val premiseRelationId: String?,
    val cif: String?,
    val role: Int?,
    val valid: Boolean?,
    val visible: Boolean?,
    val ecommerceAccess: Boolean?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileModel> =
            object : Parcelable.Creator<UserProfileModel> {
                override fun createFromParcel(parcel: Parcel) = UserProfileModel(parcel)
                override fun newArray(size: Int) = arrayOfNulls<UserProfileModel>(size)
            }
    }

    /**
     * Constructor arguments are evaluated top to bottom, which keeps the reads in the order
     * writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        email = parcel.readString(),
        premiseRelationId = parcel.readString(),
        cif = parcel.readString(),
        role = if (parcel.readInt() == 0) null else parcel.readInt(),
        valid = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        visible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        ecommerceAccess = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(premiseRelationId)
        parcel.writeString(cif)

        // A null role writes only the flag; e.g. role 5 writes 1 then 5.
        if (role == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(role)
        }

        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (valid) 1 else 0)
        }

        if (visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visible) 1 else 0)
        }

        if (ecommerceAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ecommerceAccess) 1 else 0)
        }

    }
}
