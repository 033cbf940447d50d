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
 * Each interval becomes the list of ints returned by parseHours, so one day serializes as a list
 * of int lists.
 */
private fun ArrayList<LocalHourModel>.toIdLists(): List<List<Int>> = map { it.parseHours() }

/**
 * Always returns seven day lists in Monday to Sunday order, which serializeSchedule reads back by
 * index 0 to 6.
 */
internal fun parseSchedule(schedule: String?): ArrayList<ArrayList<LocalHourModel>> {
    val arrayList = ArrayList<ArrayList<LocalHourModel>>()
    // A null or empty string yields seven empty days rather than an empty outer list, so index
    // access on any weekday stays valid.
    if (schedule == null || schedule.isEmpty()) {
        for (i in 0..6) {
            arrayList.add(ArrayList())
        }
        return arrayList
    }
    // Malformed JSON throws from the parser here; nothing in this function catches it.
    val json = JsonParser().parse(schedule)
    val localSchedule = Gson().fromJson(json, LocalSchedule::class.java)
    // The list order fixes the day index: 0 is Monday and 6 is Sunday.
    return arrayListOf(
            localSchedule.toIntervals(localSchedule.monday),
            localSchedule.toIntervals(localSchedule.tuesday),
            localSchedule.toIntervals(localSchedule.wednesday),
            localSchedule.toIntervals(localSchedule.thursday),
            localSchedule.toIntervals(localSchedule.friday),
            localSchedule.toIntervals(localSchedule.saturday),
            localSchedule.toIntervals(localSchedule.sunday)

    )
}

/**
 * Expects at least seven inner lists indexed Monday to Sunday; fewer makes the index access throw.
 */
internal fun serializeSchedule(schedule: ArrayList<ArrayList<LocalHourModel>>): String {
    val gson = Gson()
    val localSchedule = LocalSchedule(
            monday = schedule[0].toIdLists(),
            tuesday = schedule[1].toIdLists(),
            wednesday = schedule[2].toIdLists(),
            thursday = schedule[3].toIdLists(),
            friday = schedule[4].toIdLists(),
            saturday = schedule[5].toIdLists(),
            sunday = schedule[6].toIdLists()
    )
    // Both replacements act on the whole JSON text, so any "[]" or backslash inside other content
    // is rewritten too, not only empty day lists.
    val json = gson.toJson(localSchedule)
    // Days without hours are written as null
    return json.replace("[]", "null").replace("\\", "")
}

/**
 * Missing address text fields are sent as empty strings; coordinates pass through unchanged.
 */
fun Address.toAddressApiModel() = LocalApiModel.AddressApiModel(
        street = street ?: "",
        number = number ?: "",
        city = city ?: "",
        province = province ?: "",
        postalCode = postalCode ?: "",
        latitude = latitude,
        longitude = longitude)

fun BusinessManagerModel.toBusinessManagerApiModel() = LocalApiModel.BusinessManagerApiModel(
        name = name,
        email = email,
        phone = phone)

/**
 * isFavorite is always sent as false here, and the location object is always built, even when
 * locationName is null.
 */
fun LocalModel.toLocalApiModel() = LocalApiModel(
        id = id,
        sfId = sfId,
        name = name,
        type = type,
        address = address?.toAddressApiModel(),
        cif = cif,
        phone = phone,
        email = email,
        isActive = isActive,
        description = description,
        image = image,
        hasParking = hasParking,
        hasTerrace = hasTerrace,
        isFavorite = false,
        hasWifi = hasWifi,
        hasTv = hasTv,
        isAccessible = isAccessible,
        facebook = facebook,
        instagram = instagram,
        twitter = twitter,
        contactName = contactName,
        schedule = serializeSchedule(schedule),
        hasDelivery = hasDelivery,
        hasTakeAway = hasTakeAway,
        comments = comments,
        acceptsCards = acceptsCards,
        isVerified = isVerified,
        businessManager = businessManager?.toBusinessManagerApiModel(),
        allowsPets = allowsPets,
        logo = logo,
        banner = banner,
        isPremium = isPremium,
        capacity = capacity,
        location = LocalApiModel.LocationApiModel(locationName, locationId),
        isNew = isNew,
        isOwner = isOwner,
        note = note)

fun LocalApiModel.AddressApiModel.toAddress() = Address(
        street = street,
        number = number,
        city = city,
        province = province,
        postalCode = postalCode,
        latitude = latitude,
        longitude = longitude)

fun LocalApiModel.BusinessManagerApiModel.toBusinessManagerModel() = BusinessManagerModel(
        name = name,
        email = email,
        phone = phone)

/**
 * isNew is always reset to false, showFavorite mirrors isFavorite, and a missing location gives a
 * null name and id 0.
 */
fun LocalApiModel.toLocalModel() = LocalModel(
        id = id,
        sfId = sfId,
        name = name,
        type = type,
        address = address?.toAddress(),
        cif = cif,
        phone = phone,
        email = email,
        isActive = isActive,
        website = website,
        description = description,
        image = image,
        hasParking = hasParking,
        hasTerrace = hasTerrace,
        isFavorite = isFavorite,
        hasWifi = hasWifi,
        hasTv = hasTv,
        isAccessible = isAccessible,
        facebook = facebook,
        instagram = instagram,
        twitter = twitter,
        contactName = contactName,
        schedule = parseSchedule(schedule),
        hasDelivery = hasDelivery,
        hasTakeAway = hasTakeAway,
        comments = comments,
        acceptsCards = acceptsCards,
        isVerified = isVerified,
        businessManager = businessManager?.toBusinessManagerModel(),
        allowsPets = allowsPets,
        logo = logo,
        banner = banner,
        isPremium = isPremium,
        capacity = capacity,
        isOwner = isOwner,
        isNew = false,
        showFavorite = isFavorite,
        locationName = location?.name,
        locationId = location?.id ?: 0)
