package app.mapper

import app.model4.Shortcuts.Shortcut
import app.model4.Shortcuts.UserShortcut
import app.model4.UserModel
import chat.model.FullRecord
import chat.model.ShortcutEntity

/**
 * Extensión para convertir [FullRecord] a [UserModel].
 * Mapea los campos del registro completo al modelo de usuario.
 *
 * @return El modelo de usuario con los datos mapeados.
 */
fun FullRecord.toUserModel(): UserModel = UserModel(
    userId = userId,
    name = name,
    lastname = this.lastname,
    phone = phone,
    email = email,
    isLead = lead,
    isAcceptProfiling = acceptProfiling,
    isAcceptMailCommunications = acceptMailCommunications,
    isAcceptPhoneCommunications = acceptPhoneCommunications,
    isAcceptPostalCommunications = acceptPostalCommunications,
    isAcceptPushCommunications = acceptPushCommunications,
    isAcceptWhatsAppCommunications = acceptWhatsAppCommunications,
    isEmailVerified = emailVerified,
    isPhoneVerified = phoneVerified,
    isAllowScreenshot = allowScreenshot,
    noCommunicationsReason = noCommunicationsReason,
    hasInvitations = hasInvitations,
    deregistrationReason = deregistrationReason
)
/**
 * Convierte un [ShortcutEntity] a un [Shortcut].
 */
internal fun ShortcutEntity.toShortcut(): Shortcut {
    // Null name, icon, deeplink and section become "", null listOrder becomes 0 and null default
    // becomes false; iconHighlight keeps its null.
    return Shortcut(
        id = this.id,
        default = this.isDefault ?: false,
        text = this.name ?: "",
        icon = this.icon ?: "",
        iconHighlight = this.iconHighlight,
        deeplink = this.deepLink ?: "",
        priority = this.listOrder ?: 0,
        section = this.section ?: ""
    )
}

/**
 * Same defaults as toShortcut, but userOrder is kept as is, including null, so callers can
 * tell shortcuts with no user order apart.
 */
internal fun ShortcutEntity.toUserShortcut(): UserShortcut {
    return UserShortcut(
        shortcutId = this.id,
        section = this.section ?: "",
        text = this.name ?: "",
        icon = this.icon ?: "",
        iconHighlight = this.iconHighlight,
        deeplink = this.deepLink ?: "",
        default = this.isDefault ?: false,
        priority = this.listOrder ?: 0,
        position = this.userOrder
    )
}
