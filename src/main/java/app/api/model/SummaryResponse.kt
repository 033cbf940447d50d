/*
 * Holds monthly summary counts and earned points read by Gson, with the period given as start and
 * end month strings.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class SummaryResponse(
    @JsonName("accomplished") val accomplised: Int,
    @JsonName("available") val available: Int,
    @JsonName("finished") val finished: Int,
    @JsonName("pointsEarned") val pointsEarned: Int,
    @JsonName("registered") val registered: Int,
    @JsonName("initMonth") val initMonth: String,
    @JsonName("endMonth") val endMonth: String,
)
