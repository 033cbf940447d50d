/*
 * Carries a campaign id and invitation code, both null when absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class NewInvitationApiModel(
        @field:SerializedName("campaignId") val campaignId: String? = null,
        @field:SerializedName("invitationCode") val invitationCode: String? = null
)
