/*
 * Converts the user response into the app's user models. toUserModel2 splits the response into the
 * profile data, mapped by toUserModel, and the shortcut list, with each entry mapped by
 * toShortCutsModel. The resulting UserModel is what toFullRecord later turns into a stored record.
 */
package app.mapper

import app.api.model.UserResponse
import app.api.model.UserResponse.ShortCutsApiModel
import app.api.model.UserResponse.UserApiModel
import app.model4.ShortCutsModel
import app.model4.UserModel
import app.model4.UserModel2

/**
 * userData and shortCuts are used without null checks, so both must be present; an empty shortCuts
 * gives an empty list.
 */
fun UserResponse.toUserModel2(): UserModel2 {
    // Shortcuts keep the order in which they arrive. listOrder and userOrder are copied but not
    // applied, so shortcuts that come as B then A stay B, A.
    return UserModel2(
        userData = userData.toUserModel(),
        shortCuts = shortCuts.map { it.toShortCutsModel() }
    )
}

/**
 * Boolean flags gain an is prefix; archetypal fields are carried
 * through so toFullRecord can store them.
 */
fun UserApiModel.toUserModel() = UserModel(
    userId = userId,
    name = name,
    lastname = lastname,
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
    deregistrationReason = deregistrationReason,
    archetypalDate = archetypalDate,
    archetypalClient = archetypalClient
)

/**
 * Every field is copied under the same name.
 */
fun ShortCutsApiModel.toShortCutsModel() = ShortCutsModel(
    section = section,
    id = id,
    name = name,
    listOrder = listOrder,
    userOrder = userOrder,
    deeplink = deeplink,
    icon = icon,
    iconHighlight = iconHighlight,
    default = default
)
