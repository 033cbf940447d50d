package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent profileInvitations list or totalInvitations count arrives
 * as null rather than failing the parse. totalInvitations is read from its own key, so it need not
 * equal the list's size.
 */
data class ResponseProfileInvitationsApiModel(
    @SerializedName("profileInvitations") val profileInvitations: List<ProfileInvitations>?,
    @SerializedName("totalInvitations") val totalInvitations: Int?
) {
    data class ProfileInvitations(
        @SerializedName("sfId") val sfId: String?,
        @SerializedName("createdDate") val createdDate: String?,
        @SerializedName("expirationDate") val expirationDate: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("senderUserSfId") val senderUserSfId: String?,
        @SerializedName("senderUserName") val senderUserName: String?,
        @SerializedName("invitedUserSfId") val invitedUserSfId: String?,
        @SerializedName("invitedUserName") val invitedUserName: String?,
        @SerializedName("invitedUserEmail") val invitedUserEmail: String?,
        @SerializedName("premiseId") val premiseId: String?,
        @SerializedName("premiseName") val premiseName: String?,
        @SerializedName("premiseCif") val premiseCif: String?,
    )
}
