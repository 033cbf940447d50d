/*
 * Holds the nullable fields of one invitation: invited premise, points, registration date,
 * campaign and subject.
 */
package app.model4

data class InvitationsItemModel(
    val nameInvitedPremise: String?,
    val points: Int?,
    val registrationDate: String?,
    val sfIdCampaign: String?,
    val sfIdInvitedPremise: String?,
    val subject: String?
)
