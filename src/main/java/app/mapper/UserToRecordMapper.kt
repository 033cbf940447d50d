package app.mapper

import app.model4.ShortCutsModel
import app.model4.UserModel
import chat.model.FullRecord
import chat.model.ShortcutEntity

/**
 * Mapper para el record de shortcut.
 */
fun ShortCutsModel.toShortcutEntity(): ShortcutEntity = ShortcutEntity(
    id = id,
    section = section,
    name = name,
    listOrder = listOrder,
    userOrder = userOrder,
    deepLink = deeplink,
    icon = icon,
    iconHighlight = iconHighlight,
    isDefault = default
)

/**
 * Mapper para el nodo de usuario.
 */
fun UserModel.toFullRecord(): FullRecord = FullRecord(
    userId = userId ?: "",
    name = name ?: "",
    lastname = lastname ?: "",
    phone = phone ?: "",
    email = email ?: "",
    lead = isLead,
    acceptProfiling = isAcceptProfiling,
    acceptMailCommunications = isAcceptMailCommunications,
    acceptPhoneCommunications = isAcceptPhoneCommunications,
    acceptPostalCommunications = isAcceptPostalCommunications,
    acceptPushCommunications = isAcceptPushCommunications,
    acceptWhatsAppCommunications = isAcceptWhatsAppCommunications,
    emailVerified = isEmailVerified,
    phoneVerified = isPhoneVerified,
    allowScreenshot = isAllowScreenshot,
    noCommunicationsReason = noCommunicationsReason,
    hasInvitations = hasInvitations,
    deregistrationReason = deregistrationReason,
    archetypalDate = archetypalDate,
    archetypalClient = archetypalClient
)
