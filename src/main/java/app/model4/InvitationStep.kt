package app.model4

import com.google.gson.annotations.SerializedName

/**
 * One numbered step of the invitation instructions.
 */
data class InvitationStep(
    @SerializedName("text")
    val text: String?,
    @SerializedName("title")
    val title: String?
)
