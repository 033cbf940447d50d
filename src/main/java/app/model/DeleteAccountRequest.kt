package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body that deletes the user's account, with the reason the user gave.
 */
data class DeleteAccountRequest(
    @SerializedName("reason")
    val reason: String
)
