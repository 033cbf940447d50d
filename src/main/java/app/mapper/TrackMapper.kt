package app.mapper

import app.model.UserUpdateRequest
import app.model4.UpdateUserModel

/**
 * Blank and null reasons are both sent as null, so the request never carries an empty
 * noCommunicationsReason string.
 */
fun UpdateUserModel.toTrackModel(): UserUpdateRequest = UserUpdateRequest(
    name = name,
    lastName = lastName,
    phone = phone,
    acceptProfiling = acceptProfiling,
    acceptMailCommunications = acceptMailCommunications,
    acceptPhoneCommunications = acceptPhoneCommunications,
    acceptPostalCommunications = acceptPostalCommunications,
    acceptPushCommunications = acceptPushCommunications,
    acceptWhatsAppCommunications = acceptWhatsAppCommunications,
    noCommunicationsReason = reason.takeIf { !it.isNullOrEmpty() },
    hasInvitations = hasInvitations
)
