/*
 * Gson model of a points account: total, obtained and redeemed points, a range, the points that
 * expire and a list of point entries. Every top-level field is nullable, so callers must handle
 * any missing value.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class PointResponse(
    @c_2("infoText")
    val infoText: String?,
    @c_2("id")
    val id: String?,
    @c_2("sfId")
    val sfId: String?,
    @c_2("name")
    val name: String?,
    @c_2("range")
    val range: RangeResponse?,
    @c_2("totalPoints")
    val totalPoints: Int?,
    @c_2("obtainedPoints")
    val obtainedPoints: Int?,
    @c_2("redeemedPoints")
    val redeemedPoints: Int?,
    @c_2("pointsExpirationDetails")
    val pointsExpirationDetails: PointsExpirationDetailsResponse?,
    @c_2("pointsList")
    val pointsList: List<PointsListResponse>?
) {
    /**
     * When built with no arguments, init and end are empty strings rather than null.
     */
    data class RangeResponse(
        @c_2("init")
        val init: String? = "",
        @c_2("end")
        val end: String? = ""
    )

    /**
     * When built with no arguments, it holds zero points and an empty date.
     */
    data class PointsExpirationDetailsResponse(
        @c_2("points")
        val points: Int? = 0,
        @c_2("date")
        val date: String? = ""
    )

    /**
     * One entry of the points list. Every field, including the numeric status, is nullable.
     */
    data class PointsListResponse(
        @c_2("subject")
        val subject: String?,
        @c_2("date")
        val date: String?,
        @c_2("points")
        val points: Int?,
        @c_2("status")
        val status: Int?,
        @c_2("id")
        val id: String?
    )
}
