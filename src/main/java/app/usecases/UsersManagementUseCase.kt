package app.usecases

import api.ItemApi
import app.interactor.common.Interactor
import app.model6.ProfileInvitationsListResult

internal class UsersManagementUseCase(private val usersManagementRepository: ItemApi) :
    Interactor<ProfileInvitationsListResult>() {

    /**
     * lateinit: setLocalId must run before fetch, or the read throws.
     */
    private lateinit var localId: String

    override suspend fun fetch(): ProfileInvitationsListResult {
        return usersManagementRepository.getProfileInvitations(localId)
    }


    fun setLocalId(localId: String) {
        this.localId = localId
    }

}
