package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a new incident of a local: the local, what happens and the kind of incident.
 */
data class IssueRequest(
    @SerializedName("idPremise")
    val idPremise: String,
    @SerializedName("details")
    val details: String,
    @SerializedName("reason")
    val reason: String
)
