package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only finished items and the summary are required; new and active lists may be null.
 */
data class PromoListResponse(
    @SerializedName("new") val newItems: List<PromoResponse>?,
    @SerializedName("active") val activeItems: List<PromoResponse>?,
    @SerializedName("finished") val finishedItems: List<PromoResponse>,
    @SerializedName("summary") val summary: SummaryResponse
)
