package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that requests a promotion's kit for a local.
 */
data class KitRequest(
    @SerializedName("premiseId")
    val premiseId: String,
    @SerializedName("kitId")
    val kitId: String
)
