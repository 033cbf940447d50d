/*
 * Groups promotions into new, active and finished lists with a summary; only the first two lists
 * are nullable.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class PromoListResponse(
    @c_2("new") val newItems: List<PromoResponse>?,
    @c_2("active") val activeItems: List<PromoResponse>?,
    @c_2("finished") val finishedItems: List<PromoResponse>,
    @c_2("summary") val summary: SummaryResponse
)
