package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every text and the invitations list are nullable, so a section with no invitations may come as
 * null rather than an empty list. The placeholder and hint strings are display text for the screen
 * that shows this section.
 */
class InvitationsSectionResponse(
    @SerializedName("generationPlaceholderButton") val generationPlaceholderButton: String?,
    @SerializedName("generationPlaceholderSubtitle") val generationPlaceholderSubtitle: String?,
    @SerializedName("generationPlaceholderTitle") val generationPlaceholderTitle: String?,
    @SerializedName("hintButton") val hintButton: String?,
    @SerializedName("hintText") val hintText: String?,
    @SerializedName("hintTitle") val hintTitle: String?,
    @SerializedName("invitationPlaceholderButton") val invitationPlaceholderButton: String?,
    @SerializedName("invitationPlaceholderTitle") val invitationPlaceholderTitle: String?,
    @SerializedName("invitations") val invitations: List<InvitationsItemApiModel>?,
) {
    data class InvitationsItemApiModel(
        @SerializedName("nameInvitedPremise") val nameInvitedPremise: String?,
        @SerializedName("points") val points: Int?,
        @SerializedName("registrationDate") val registrationDate: String?,
        @SerializedName("sfIdCampaign") val sfIdCampaign: String?,
        @SerializedName("sfIdInvitedPremise") val sfIdInvitedPremise: String?,
        @SerializedName("subject") val subject: String?,
    )
}
