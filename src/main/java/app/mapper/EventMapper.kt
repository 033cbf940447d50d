package app.mapper

import app.api.model.PointResponse
import app.model4.PointModel
import app.model4.PointsExpirationDetailsModel
import app.model4.PointsListModel
import app.model4.RangeModel

/**
 * Preserves input order and maps each entry with toEvent.
 */
fun toEvents(myList: List<PointResponse>): ArrayList<PointModel> {
    val result = ArrayList<PointModel>()
    myList.forEach {
        result.add(it.toEvent())
    }
    return result
}

/**
 * The cast keeps a null pointsList as null; a non-null list is cast to ArrayList.
 */
fun PointResponse.toEvent() = PointModel(
        name = name,
        infoText = infoText,
        id = id,
        sfId = sfId,
        range = range?.toEventRef(),
        totalPoints = totalPoints,
        obtainedPoints = obtainedPoints,
        redeemedPoints = redeemedPoints,
        pointsExpirationDetails = pointsExpirationDetails?.toEventPlace(),
        pointsList = pointsList?.map { it.toEventTime() } as ArrayList<PointsListModel>?)

fun PointResponse.PointsExpirationDetailsResponse.toEventPlace() = PointsExpirationDetailsModel(
        points = points,
        date = date)

fun PointResponse.PointsListResponse.toEventTime() = PointsListModel(
        subject = subject,
        date = date,
        points = points,
        status = status,
        note = id)

fun PointResponse.RangeResponse.toEventRef() = RangeModel(
        init = init,
        end = end)
