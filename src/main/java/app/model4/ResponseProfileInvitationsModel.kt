/*
 * Pairs a nullable mutable list of profile invitations with a nullable total count.
 */
package app.model4

data class ResponseProfileInvitations(
    val profileInvitations: MutableList<ProfileInvitationsModel>?,
    val totalInvitations: Int?
)
