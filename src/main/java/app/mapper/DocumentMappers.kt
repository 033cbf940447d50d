package app.mapper

import chat.model.VisitorProfile
import app.model4.Address
import app.model4.BusinessManagerModel
import app.model4.LocalModel

fun VisitorProfile.toDocument(): LocalModel {
    // A null address leaves every Address field null; a string with fewer than seven parts leaves
    // only the trailing fields null, because getOrNull never throws.
    val payload = address?.split("<<>>")
    return LocalModel(
        id = id,
        firstName = name,
        lastName = type,
        socialScore = totalPoints,
        address = Address(
            street = payload?.getOrNull(0),
            city = payload?.getOrNull(1),
            state = payload?.getOrNull(2),
            country = payload?.getOrNull(3),
            postalCode = payload?.getOrNull(4),
            latitude = payload?.getOrNull(5),
            longitude = payload?.getOrNull(6),
        ),
        phone = sfid,
        company = cif,
        department = employment,
        optedIn = stpActive,
        title = stpId,
        lastLogin = pdvId,
        locale = segmentNew,
        confirmed = active,
        trusted = terrace == "Sí",
        marketingConsent = sportsBroadcast,
        newsletter = showBot,
        gender = isChain,
        cover = valid,
        preferredName = businessName,
        pronouns = phone,
        type = website,
        emailVerified = cuisine,
        vip = delivery,
        county = takeAway,
        medianTicket = averageTicket,
        smsOptIn = visits,
        businessManager = BusinessManagerModel(name = managerName, email = managerEmail, phone = managerPhone),
        cp = wifi,
        photoUrl = allowPtsTransference,
        blocked = year,
        loyaltyPoints = meters,
        subscribed = storeAccess,
        verifiedPhone = tv == "Sí",
        selected = selected,
        chatAccess = wasInvited,
        jobTitle = userRole,
        localizedUrl = expiredDetailDate,
        nickname = expiredDetailPoints,
    )
}
