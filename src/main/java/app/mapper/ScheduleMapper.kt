/*
 * Converts premise data between the app's model classes and the API model classes, in both
 * directions. Most fields are copied one to one. The weekly schedule is the only field that is
 * reshaped: parseSchedule reads the API's JSON string into seven day lists of LocalHourModel, and
 * serializeSchedule builds a LocalSchedule from those lists and writes it back as JSON. Both
 * functions use the same fixed day order, lunes at index 0 through domingo at index 6. Addresses
 * and business managers have their own small mappers, which the premise mappers call only when the
 * value is not null.
 */
package app.mapper

import app.api.model.LocalApiModel
import app.api.model.LocalSchedule
import app.model4.Address
import app.model4.BusinessManagerModel
import app.model4.LocalHourModel
import app.model4.LocalModel
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Each hour model in a day becomes one list of ints through parseHours, and the order of the
 * models is kept, which gives the list-of-lists shape that LocalSchedule holds per day.
 */
private fun ArrayList<LocalHourModel>.toIdLists(): List<List<Int>> = map { it.parseHours() }

/**
 * Always returns seven day lists, so callers can index 0 to 6 whether or not the input had a
 * schedule.
 */
internal fun parseSchedule(schedule: String?): ArrayList<ArrayList<LocalHourModel>> {
    val arrayList = ArrayList<ArrayList<LocalHourModel>>()
    // A null or empty string means no schedule at all, so every day gets an empty hour list.
    if (schedule == null || schedule.isEmpty()) {
        for (i in 0..6) {
            arrayList.add(ArrayList())
        }
        return arrayList
    }
    // The text is first parsed into a JSON tree and then bound to LocalSchedule by Gson, and each
    // day field is turned back into hour models by toIntervals.
    val json = JsonParser().parse(schedule)
    val localSchedule = Gson().fromJson(json, LocalSchedule::class.java)
    // The position of each day here must match the index that serializeSchedule reads for it, or
    // days would shift on a round trip.
    return arrayListOf(
            localSchedule.toIntervals(localSchedule.lunes),
            localSchedule.toIntervals(localSchedule.martes),
            localSchedule.toIntervals(localSchedule.miercoles),
            localSchedule.toIntervals(localSchedule.jueves),
            localSchedule.toIntervals(localSchedule.viernes),
            localSchedule.toIntervals(localSchedule.sabado),
            localSchedule.toIntervals(localSchedule.domingo)

    )
}

/**
 * The outer list needs at least seven entries, because fewer throw IndexOutOfBoundsException. Any
 * entries after index 6 are not written.
 */
internal fun serializeSchedule(schedule: ArrayList<ArrayList<LocalHourModel>>): String {
    val gson = Gson()
    val localSchedule = LocalSchedule(
            lunes = schedule[0].toIdLists(),
            martes = schedule[1].toIdLists(),
            miercoles = schedule[2].toIdLists(),
            jueves = schedule[3].toIdLists(),
            viernes = schedule[4].toIdLists(),
            sabado = schedule[5].toIdLists(),
            domingo = schedule[6].toIdLists()
    )
    // The replacements act on the whole JSON text, so every "[]" becomes null. For example,
    // "martes":[] turns into "martes":null. All backslashes are then removed from the result.
    val json = gson.toJson(localSchedule)
    // Days without hours are written as null
    return json.replace("[]", "null").replace("\\", "")
}

/**
 * Null text fields are sent as empty strings, while latitude and longitude pass through unchanged.
 */
fun Address.toAddressApiModel() = LocalApiModel.AddressResponse(
        street = street ?: "",
        state = state ?: "",
        postalCode = postalCode ?: "",
        country = country ?: "",
        city = city ?: "",
        latitude = latitude,
        longitude = longitude)

fun BusinessManagerModel.toBusinessManagerApiModel() = LocalApiModel.BusinessMannagerResponse(
        name = name,
        email = email,
        phone = phone)

/**
 * The fields go by the same names; the schedule is serialized and the expiration details are sent
 * back as they were received. The points the server counts (redeemed, obtained) are not sent.
 */
fun LocalModel.toLocalApiModel() = LocalApiModel(
        id = id,
        name = name,
        type = type,
        totalPoints = totalPoints,
        address = address?.toAddressApiModel(),
        sfid = sfid,
        cif = cif,
        employment = employment,
        stpActive = stpActive,
        stpId = stpId,
        pdvId = pdvId,
        segmentNew = segmentNew,
        active = active,
        terrace = terrace,
        sportsBroadcast = sportsBroadcast,
        showBot = showBot,
        isChain = isChain,
        valid = valid,
        businessName = businessName,
        phone = phone,
        website = website,
        cuisine = cuisine,
        schedule = serializeSchedule(schedule),
        delivery = delivery,
        takeAway = takeAway,
        averageTicket = averageTicket,
        livePerformances = livePerformances,
        wifi = wifi,
        businessManager = businessManager?.toBusinessManagerApiModel(),
        allowPtsTransference = allowPtsTransference,
        year = year,
        meters = meters,
        wasInvited = wasInvited,
        userRole = userRole,
        pointsExpirationDetails = LocalApiModel.PointsExpirationResponse(expiredDetailDate, expiredDetailPoints),
        storeAccess = storeAccess,
        deactivate = deactivate,
        reasonForInactivation = reasonForInactivation)

/**
 * The reverse of toAddressApiModel applies no defaults, so the received values, empty strings
 * included, are copied as they are.
 */
fun LocalApiModel.AddressResponse.toAddress() = Address(
        street = street,
        city = city,
        state = state,
        country = country,
        postalCode = postalCode,
        latitude = latitude,
        longitude = longitude)

/**
 * A direct field copy. The API class name is used as it is spelled.
 */
fun LocalApiModel.BusinessMannagerResponse.toBusinessManagerModel() = BusinessManagerModel(
        name = name,
        email = email,
        phone = phone)

/**
 * A premise arrives unselected; the expiration details become the expired date and points, and a
 * missing schedule gives seven empty days.
 */
fun LocalApiModel.toLocalModel() = LocalModel(
        id = id,
        name = name,
        type = type,
        totalPoints = totalPoints,
        address = address?.toAddress(),
        sfid = sfid,
        cif = cif,
        employment = employment,
        stpActive = stpActive,
        stpId = stpId,
        pdvId = pdvId,
        segmentNew = segmentNew,
        active = active,
        terrace = terrace,
        sportsBroadcast = sportsBroadcast,
        showBot = showBot,
        isChain = isChain,
        valid = valid,
        businessName = businessName,
        phone = phone,
        website = website,
        cuisine = cuisine,
        schedule = parseSchedule(schedule),
        delivery = delivery,
        takeAway = takeAway,
        averageTicket = averageTicket,
        livePerformances = livePerformances,
        wifi = wifi,
        businessManager = businessManager?.toBusinessManagerModel(),
        allowPtsTransference = allowPtsTransference,
        year = year,
        meters = meters,
        wasInvited = wasInvited,
        userRole = userRole,
        storeAccess = storeAccess,
        deactivate = deactivate,
        reasonForInactivation = reasonForInactivation,
        selected = false,
        expiredDetailDate = pointsExpirationDetails?.date,
        expiredDetailPoints = pointsExpirationDetails?.points)
