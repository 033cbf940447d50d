/*
 * Lists the user's invitations for a campaign and local through the profile API. Both ids are
 * lateinit, so configure has to run before fetch, which only forwards them.
 */
package app.usecases

import api.ProfileApi
import app.interactor.common.Interactor
import app.model6.InvitationsListResult

class InvitationUseCase<T>(private val invitationRepository: ProfileApi): Interactor<T>() {

    private lateinit var idCampaign: String
    private lateinit var localId: String

    override suspend fun fetch(): InvitationsListResult {
        return invitationRepository.getUserInvitations(
            idCampaign,
            localId
        )
    }

    fun configure(idCampaign: String, localId: String) {
        this.idCampaign = idCampaign
        this.localId = localId
    }
}
