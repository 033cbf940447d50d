/*
 * Wraps a list of profile invitations and a total count, as Gson reads them from JSON.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * totalInvitations comes from its own key and is not computed from the list, so it can differ from
 * the list's size.
 */
data class ResponseProfileInvitationsApiModel(
    @c_2("profileInvitations") val profileInvitations: List<ProfileInvitations>?,
    @c_2("totalInvitations") val totalInvitations: Int?
) {
    /**
     * One invitation linking a sender, an invited user and a premise; status is a bare integer
     * code.
     */
    data class ProfileInvitations(
        @c_2("sfId") val sfId: String?,
        @c_2("createdDate") val createdDate: String?,
        @c_2("expirationDate") val expirationDate: String?,
        @c_2("status") val status: Int?,
        @c_2("senderUserSfId") val senderUserSfId: String?,
        @c_2("senderUserName") val senderUserName: String?,
        @c_2("invitedUserSfId") val invitedUserSfId: String?,
        @c_2("invitedUserName") val invitedUserName: String?,
        @c_2("invitedUserEmail") val invitedUserEmail: String?,
        @c_2("premiseId") val premiseId: String?,
        @c_2("premiseName") val premiseName: String?,
        @c_2("premiseCif") val premiseCif: String?,
    )
}
