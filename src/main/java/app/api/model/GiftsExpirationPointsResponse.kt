package app.api.model

import app.model6.GiftCategoryResult
import com.google.gson.annotations.SerializedName

/**
 * Points must be present; a missing date passes through as null to ExpirationPoints.
 */
data class GiftsExpirationPointsResponse(
    @SerializedName("points") val points: Int,
    @SerializedName("date") val date: String?,
) {
    fun toExpirationPoints(): GiftCategoryResult.ExpirationPoints = GiftCategoryResult.ExpirationPoints(
        points,
        date
    )
}
