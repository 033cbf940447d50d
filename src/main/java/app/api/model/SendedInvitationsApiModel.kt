package app.api.model

import app.model3.Modal
import com.google.gson.annotations.SerializedName

/**
 * Errors is nullable, so callers must handle both a null and an empty list.
 */
data class SendedInvitationsApiModel(
    @SerializedName("success") val success: Boolean,
    @SerializedName("errors") val errors: List<Modal>?
)
