/*
 * Fetches the detail of a campaign invitation for a local from the profile API. configure must set
 * both lateinit ids before fetch, or reading them throws.
 */
package app.usecases

import api.ProfileApi
import app.interactor.common.Interactor
import app.model6.InvitationDetailResult

class InvitationDetailUseCase<T>(private val invitationRepository: ProfileApi): Interactor<T>() {

    private lateinit var idCampaign: String
    private lateinit var localId: String

    override suspend fun fetch(): InvitationDetailResult {
        return invitationRepository.getInvitationDetail(idCampaign, localId)
    }

    fun configure(idCampaign: String, localId: String) {
        this.idCampaign = idCampaign
        this.localId = localId
    }
}
