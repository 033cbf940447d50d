/*
 * Holds a nullable campaign id and invitation code as a plain value, with no parcel support.
 */
package app.model4

data class NewInvitationModel(
    val campaignId: String?,
    val invitationCode: String?
)
