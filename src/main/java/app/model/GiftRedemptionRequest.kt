package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that redeems a gift for a local, with the user's observations.
 */
data class GiftRedemptionRequest(
    @SerializedName("localId")
    val localId: String,
    @SerializedName("observations")
    val observations: String
)
