package app.api.model

import tf.c_2

/**
 * Unlike ArticleApiModel, both defaults here are null, not empty strings.
 */
data class NewInvitationApiModel(
        @field:c_2("campaignId") val campaignId: String? = null,
        @field:c_2("invitationCode") val invitationCode: String? = null
)
