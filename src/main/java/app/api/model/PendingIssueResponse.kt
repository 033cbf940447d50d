package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, the string fields default to null. The non-null closed flag falls back
 * to false when the key is missing.
 */
data class PendingIssueResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("closedDate") val closedDate: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("idPremise") val idPremise: String? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("closed") val closed: Boolean = false
)
