package app.api.model

import app.model6.GiftCategoryResult
import com.google.gson.annotations.SerializedName as c_2

/**
 * Points must be present; a missing date passes through as null to GiftExpiredPoints.
 */
data class GiftsExpirationPointsResponse(
    @c_2("points") val points: Int,
    @c_2("date") val date: String?,
) {
    fun toExpirationPoints(): GiftCategoryResult.GiftExpiredPoints = GiftCategoryResult.GiftExpiredPoints(
        points,
        date
    )
}
