/*
 * Describes a user's profile, contact data and communication consents as a domain model that is
 * also Parcelable. `update` copies values from a `UserUpdateRequest` onto this same instance and
 * returns it. Because no copy is made, every holder of the object sees the change.
 */
package app.model4

import android.os.Parcelable
import app.model.UserUpdateRequest
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserModel(
    var userId: String? = "",
    var name: String? = "",
    var lastname: String? = "",
    var phone: String? = "",
    var email: String? = "",
    var isLead: Boolean = false,
    var isAcceptProfiling: Boolean = false,
    var isAcceptMailCommunications: Boolean = false,
    var isAcceptPhoneCommunications: Boolean = false,
    var isAcceptPostalCommunications: Boolean = false,
    var isAcceptPushCommunications: Boolean = false,
    var isAcceptWhatsAppCommunications: Boolean = false,
    var isEmailVerified: Boolean = false,
    var isPhoneVerified: Boolean = false,
    var isAllowScreenshot: Boolean = false,
    var noCommunicationsReason: String? = "",
    var hasInvitations: Boolean? = false,
    var deregistrationReason: List<String>? = null,
    var archetypalDate: String? = "",
    var archetypalClient: String? = "",
) : DomainModel(), Parcelable {
    // The phone is always replaced; the other fields only when the request carries a value.
    fun update(updateUserRequest: UserUpdateRequest): UserModel =
        this.also {
            phone = updateUserRequest.phone
            // For example, a request with a non-null name and a null lastName changes only `name`
            // and leaves `lastname` as it was. `email`, `isLead`, the verification flags and the
            // remaining properties are never changed by `update`.
            updateUserRequest.name?.let { name = it }
            updateUserRequest.lastName?.let { lastname = it }
            updateUserRequest.acceptProfiling?.let { isAcceptProfiling = it }
            updateUserRequest.acceptMailCommunications?.let { isAcceptMailCommunications = it }
            updateUserRequest.acceptPhoneCommunications?.let { isAcceptPhoneCommunications = it }
            updateUserRequest.acceptPostalCommunications?.let { isAcceptPostalCommunications = it }
            updateUserRequest.acceptPushCommunications?.let { isAcceptPushCommunications = it }
            updateUserRequest.acceptWhatsAppCommunications?.let { isAcceptWhatsAppCommunications = it }
        }
}
