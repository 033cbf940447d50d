/*
 * Groups nullable texts for a hint, a generation placeholder and an invitation placeholder, each
 * with a button and a title, together with an optional list of InvitationsItemModel entries.
 */
package app.model4

data class UserInvitationsModel(
    val generationPlaceholderButton: String?,
    val generationPlaceholderSubtitle: String?,
    val generationPlaceholderTitle: String?,
    val hintButton: String?,
    val hintText: String?,
    val hintTitle: String?,
    val invitationPlaceholderButton: String?,
    val invitationPlaceholderTitle: String?,
    val invitations: List<InvitationsItemModel>?
)
