/*
 * Holds the texts of the invitations section and its list of invited premises, as Gson reads them
 * from JSON.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle a missing text or list. As a plain class rather
 * than a data class, it has no generated equals or copy.
 */
class InvitationsSectionResponse(
    @c_2("generationPlaceholderButton") val generationPlaceholderButton: String?,
    @c_2("generationPlaceholderSubtitle") val generationPlaceholderSubtitle: String?,
    @c_2("generationPlaceholderTitle") val generationPlaceholderTitle: String?,
    @c_2("hintButton") val hintButton: String?,
    @c_2("hintText") val hintText: String?,
    @c_2("hintTitle") val hintTitle: String?,
    @c_2("invitationPlaceholderButton") val invitationPlaceholderButton: String?,
    @c_2("invitationPlaceholderTitle") val invitationPlaceholderTitle: String?,
    @c_2("invitations") val invitations: List<InvitationsItemApiModel>?,
) {
    /**
     * One invited premise with the points it brings; registrationDate stays a raw string.
     */
    data class InvitationsItemApiModel(
        @c_2("nameInvitedPremise") val nameInvitedPremise: String?,
        @c_2("points") val points: Int?,
        @c_2("registrationDate") val registrationDate: String?,
        @c_2("sfIdCampaign") val sfIdCampaign: String?,
        @c_2("sfIdInvitedPremise") val sfIdInvitedPremise: String?,
        @c_2("subject") val subject: String?,
    )
}
