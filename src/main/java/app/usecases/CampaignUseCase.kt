/*
 * Creates an invitation for a campaign and local through the profile API. configure must run
 * before fetch, because both lateinit ids are read there and reading an unset one throws.
 */
package app.usecases

import api.ProfileApi
import app.interactor.common.Interactor
import app.model6.NewInvitationResult

class CampaignUseCase<T>(private val invitationRepository: ProfileApi): Interactor<T>() {

    private lateinit var localId: String
    private lateinit var campaignId: String

    override suspend fun fetch(): NewInvitationResult {
        return invitationRepository.createInvitation(
            campaignId,
            localId
        )
    }

    fun configure(campaignId: String, localId: String) {
        this.campaignId = campaignId
        this.localId = localId
    }
}
