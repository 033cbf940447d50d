package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a response missing any key still maps; callers must handle null for
 * each value.
 */
data class PointResponse(
    @SerializedName("infoText")
    val infoText: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("sfId")
    val sfId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("range")
    val range: RangeResponse?,
    @SerializedName("totalPoints")
    val totalPoints: Int?,
    @SerializedName("obtainedPoints")
    val obtainedPoints: Int?,
    @SerializedName("redeemedPoints")
    val redeemedPoints: Int?,
    @SerializedName("pointsExpirationDetails")
    val pointsExpirationDetails: PointsExpirationDetailsResponse?,
    @SerializedName("pointsList")
    val pointsList: List<PointsListResponse>?
) {
    /**
     * The empty-string defaults only apply when constructed in Kotlin; a deserializer may still
     * leave these null.
     */
    data class RangeResponse(
        @SerializedName("init")
        val init: String? = "",
        @SerializedName("end")
        val end: String? = ""
    )

    data class PointsExpirationDetailsResponse(
        @SerializedName("points")
        val points: Int? = 0,
        @SerializedName("date")
        val date: String? = ""
    )

    /**
     * Status is a raw integer passed through as received, with no mapping here.
     */
    data class PointsListResponse(
        @SerializedName("subject")
        val subject: String?,
        @SerializedName("date")
        val date: String?,
        @SerializedName("points")
        val points: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("id")
        val id: String?
    )
}
