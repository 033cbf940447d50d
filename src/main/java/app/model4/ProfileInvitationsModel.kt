/*
 * Carries one invitation from a sender to an invited user for a premise, with every field
 * nullable, including the numeric status.
 */
package app.model4

data class ProfileInvitationsModel(
  val sfId: String?,
  val createdDate: String?,
  val expirationDate: String?,
  val status: Int?,
  val senderUserSfId: String?,
  val senderUserName:String?,
  val invitedUserSfId: String?,
  val invitedUserName:String?,
  val invitedUserEmail:String?,
  val premiseId:String?,
  val premiseName:String?,
  val premiseCif:String?
     )
