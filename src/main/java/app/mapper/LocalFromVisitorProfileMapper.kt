/*
 * Rebuilds a LocalModel from a VisitorProfile record in which several values are stored flattened.
 * The address is one string split on the "<<>>" delimiter into street, city, state, country,
 * postal code, latitude and longitude, in that fixed order. The business manager is rebuilt from
 * three separate manager columns.
 */
package app.mapper

import chat.model.VisitorProfile
import app.model4.Address
import app.model4.BusinessManagerModel
import app.model4.LocalModel

/**
 * Example: "Main St<<>>Town" gives street "Main St" and city "Town", with the other five fields
 * null; any parts after the seventh are ignored.
 */
fun VisitorProfile.toLocalModel(): LocalModel {
    // A null address leaves every Address field null; a string with fewer than seven parts leaves
    // only the trailing fields null, because getOrNull never throws.
    val payload = address?.split("<<>>")
    // terrace and tv become true only when the stored value equals "Sí" exactly, so null, other
    // spellings or other letter case give false. A BusinessManagerModel is always built, even when
    // all three manager columns are null.
    return LocalModel(
        id = id,
        name = name,
        type = type,
        totalPoints = totalPoints,
        address = Address(
            street = payload?.getOrNull(0),
            city = payload?.getOrNull(1),
            state = payload?.getOrNull(2),
            country = payload?.getOrNull(3),
            postalCode = payload?.getOrNull(4),
            latitude = payload?.getOrNull(5),
            longitude = payload?.getOrNull(6),
        ),
        sfid = sfid,
        cif = cif,
        employment = employment,
        stpActive = stpActive,
        stpId = stpId,
        pdvId = pdvId,
        segmentNew = segmentNew,
        active = active,
        terrace = terrace == "Sí",
        sportsBroadcast = sportsBroadcast,
        showBot = showBot,
        isChain = isChain,
        valid = valid,
        businessName = businessName,
        phone = phone,
        website = website,
        cuisine = cuisine,
        delivery = delivery,
        takeAway = takeAway,
        averageTicket = averageTicket,
        livePerformances = livePerformances,
        wifi = wifi,
        businessManager = BusinessManagerModel(name = managerName, email = managerEmail, phone = managerPhone),
        allowPtsTransference = allowPtsTransference,
        year = year,
        meters = meters,
        wasInvited = wasInvited,
        userRole = userRole,
        storeAccess = storeAccess,
        deactivate = deactivate,
        reasonForInactivation = reasonForInactivation,
        selected = selected,
        tv = tv == "Sí",
        expiredDetailDate = expiredDetailDate,
        expiredDetailPoints = expiredDetailPoints,
    )
}
