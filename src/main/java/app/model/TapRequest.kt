package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that activates a tap (beer dispenser) of a local with its code.
 */
data class TapRequest(
    @SerializedName("localId")
    val localId: String,
    @SerializedName("tapCode")
    val tapCode: String
)
