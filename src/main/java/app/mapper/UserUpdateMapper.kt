package app.mapper

import app.model.UserUpdateRequest
import app.model4.UpdateUserModel

/**
 * Blank and null reasons are both sent as null, so the request never carries an empty
 * reason string. No password change is sent.
 */
fun UpdateUserModel.toUserUpdateRequest(): UserUpdateRequest = UserUpdateRequest(
    name,
    lastName,
    null,
    null,
    phone,
    acceptProfiling,
    acceptMailCommunications,
    acceptPhoneCommunications,
    acceptPostalCommunications,
    acceptPushCommunications,
    acceptWhatsAppCommunications,
    reason.takeIf { !it.isNullOrEmpty() },
    hasInvitations
)
