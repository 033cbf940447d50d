/*
 * Converts point responses into PointModel values, with nested mappers for the points range, the
 * expiration details and each entry of the points history. Absent nested objects stay null rather
 * than being defaulted.
 */
package app.mapper

import app.api.model.PointResponse
import app.model4.PointModel
import app.model4.PointsExpirationDetailsModel
import app.model4.PointsListModel
import app.model4.RangeModel

/**
 * Preserves input order and maps each entry with toPointModel.
 */
fun toPointModels(myList: List<PointResponse>): ArrayList<PointModel> {
    // A new ArrayList is filled in place, giving the declared ArrayList type directly.
    val result = ArrayList<PointModel>()
    myList.forEach {
        result.add(it.toPointModel())
    }
    return result
}

/**
 * The cast keeps a null pointsList as null; a non-null list is cast to ArrayList.
 */
fun PointResponse.toPointModel() = PointModel(
        name = name,
        infoText = infoText,
        id = id,
        sfId = sfId,
        range = range?.toRangeModel(),
        totalPoints = totalPoints,
        obtainedPoints = obtainedPoints,
        redeemedPoints = redeemedPoints,
        pointsExpirationDetails = pointsExpirationDetails?.toPointsExpirationDetailsModel(),
        pointsList = pointsList?.map { it.toPointsListModel() } as ArrayList<PointsListModel>?)

fun PointResponse.PointsExpirationDetailsResponse.toPointsExpirationDetailsModel() = PointsExpirationDetailsModel(
        points = points,
        date = date)

/**
 * The entry's id is stored as note; the other four fields keep their names.
 */
fun PointResponse.PointsListResponse.toPointsListModel() = PointsListModel(
        subject = subject,
        date = date,
        points = points,
        status = status,
        note = id)

/**
 * Copies init and end as given, without reordering or checking them.
 */
fun PointResponse.RangeResponse.toRangeModel() = RangeModel(
        init = init,
        end = end)
