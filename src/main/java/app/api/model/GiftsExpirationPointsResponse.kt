package app.api.model

import app.domain.GiftCategoryResult
import tf.c_2

/**
 * Points must be present; a missing date passes through as null to ExpirationPoints.
 */
data class GiftsExpirationPointsResponse(
    @c_2("points") val points: Int,
    @c_2("date") val date: String?,
) {
    fun toExpirationPoints(): GiftCategoryResult.ExpirationPoints = GiftCategoryResult.ExpirationPoints(
        points,
        date
    )
}
