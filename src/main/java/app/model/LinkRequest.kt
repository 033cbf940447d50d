package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that validates a pincode for a local.
 */
data class LinkRequest(
    @SerializedName("pincode")
    val pincode: String,
    @SerializedName("premiseId")
    val premiseId: String
)
