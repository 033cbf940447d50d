/*
 * Reply to sending invitations: a success flag and optional Modal errors.
 */
package app.api.model

import app.model3.Modal
import com.google.gson.annotations.SerializedName as c_2

data class SendedInvitationsApiModel(
    @c_2("success") val success: Boolean,
    @c_2("errors") val errors: List<Modal>?
)
