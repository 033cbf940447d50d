package app.model4

import android.os.Parcelable
import app.model.UserUpdateRequest
import kotlinx.android.parcel.Parcelize

/**
 * Mutable, Parcelable user state; update() changes this instance in place and returns it, so every
 * holder of the reference sees the change.
 */
@Parcelize
data class UserModel(
    var userId: String? = "",
    var name: String? = "",
    var lastname: String? = "",
    var phone: String? = "",
    var email: String? = "",
    var lead: Boolean = false,
    var acceptProfiling: Boolean = false,
    var acceptMailCommunications: Boolean = false,
    var acceptPhoneCommunications: Boolean = false,
    var acceptPostalCommunications: Boolean = false,
    var acceptPushCommunications: Boolean = false,
    var acceptWhatsAppCommunications: Boolean = false,
    var emailVerified: Boolean = false,
    var phoneVerified: Boolean = false,
    var allowScreenshot: Boolean = false,
    var noCommunicationsReason: String? = "",
    var hasInvitations: Boolean? = false,
    var deregistrationReason: List<String>? = null,
    var archetypalDate: String? = "",
    var archetypalClient: String? = "",
) : DomainModel(), Parcelable {
    // The phone is always replaced; the other fields only when the request carries a value.
    fun update(updateUserRequest: UserUpdateRequest): UserModel =
        this.also {
            // Unlike the other fields, a null phone in the request clears the stored phone instead
            // of keeping it.
            phone = updateUserRequest.phone
            // A null request field leaves the current value, so a partial request changes only
            // what it carries.
            updateUserRequest.name?.let { name = it }
            updateUserRequest.lastName?.let { lastname = it }
            updateUserRequest.acceptProfiling?.let { acceptProfiling = it }
            updateUserRequest.acceptMailCommunications?.let { acceptMailCommunications = it }
            updateUserRequest.acceptPhoneCommunications?.let { acceptPhoneCommunications = it }
            updateUserRequest.acceptPostalCommunications?.let { acceptPostalCommunications = it }
            updateUserRequest.acceptPushCommunications?.let { acceptPushCommunications = it }
            updateUserRequest.acceptWhatsAppCommunications?.let { acceptWhatsAppCommunications = it }
        }
}
