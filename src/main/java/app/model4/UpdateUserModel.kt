/*
 * Describes a user profile update as a Parcelable with every field optional: names, phone, six
 * consent choices, a reason and an invitations flag. writeToParcel writes strings directly and
 * writes each nullable Boolean as one or two ints. UpdateUserModelCreator.createFromParcel reads
 * the same sequence back, and CREATOR exposes that creator to the platform. The writer and reader
 * share no state, only the field order, so adding or moving a field means changing both in step.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so a call with named arguments may pass any subset of the
 * fields. The class also extends DomainModel.
 */
data class UpdateUserModel(
    val name: String? = null,
    val lastName: String? = null,
    var phone: String? = null,
    var acceptProfiling: Boolean? = null,
    var acceptMailCommunications: Boolean? = null,
    var acceptPhoneCommunications: Boolean? = null,
    var acceptPostalCommunications: Boolean? = null,
    var acceptPushCommunications: Boolean? = null,
    var acceptWhatsAppCommunications: Boolean? = null,
    var reason: String? = null,
    var hasInvitations: Boolean? = null
) : DomainModel(), Parcelable {

    // Each nullable Boolean is written as a presence flag (0/1) followed by its value when present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(lastName)
        out.writeString(phone)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single 0
        // with no second int.
        out.writeInt(acceptProfiling?.let { 1 } ?: 0)
        acceptProfiling?.let { b -> out.writeInt(if (b) 1 else 0) }
        out.writeInt(acceptMailCommunications?.let { 1 } ?: 0)
        acceptMailCommunications?.let { b -> out.writeInt(if (b) 1 else 0) }
        out.writeInt(acceptPhoneCommunications?.let { 1 } ?: 0)
        acceptPhoneCommunications?.let { b -> out.writeInt(if (b) 1 else 0) }
        out.writeInt(acceptPostalCommunications?.let { 1 } ?: 0)
        acceptPostalCommunications?.let { b -> out.writeInt(if (b) 1 else 0) }
        out.writeInt(acceptPushCommunications?.let { 1 } ?: 0)
        acceptPushCommunications?.let { b -> out.writeInt(if (b) 1 else 0) }
        out.writeInt(acceptWhatsAppCommunications?.let { 1 } ?: 0)
        acceptWhatsAppCommunications?.let { b -> out.writeInt(if (b) 1 else 0) }
        out.writeString(reason)
        out.writeInt(hasInvitations?.let { 1 } ?: 0)
        hasInvitations?.let { b -> out.writeInt(if (b) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    class UpdateUserModelCreator : Parcelable.Creator<UpdateUserModel> {
        /**
         * Each Boolean reads its presence int first and reads a second int only when the first is
         * nonzero. Kotlin evaluates these named arguments left to right, so their order here must
         * match the write order.
         */
        override fun createFromParcel(parcel: Parcel): UpdateUserModel = UpdateUserModel(
            name = parcel.readString(),
            lastName = parcel.readString(),
            phone = parcel.readString(),
            acceptProfiling = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            acceptMailCommunications = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            acceptPhoneCommunications = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            acceptPostalCommunications = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            acceptPushCommunications = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            acceptWhatsAppCommunications = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            reason = parcel.readString(),
            hasInvitations = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<UpdateUserModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUserModel> = UpdateUserModelCreator()
    }
}
