/*
 * Returns the invitation list for the premise identified by localId. setLocalId must run first
 * because localId is lateinit.
 */
package app.usecases

import api.ItemApi
import app.interactor.common.Interactor
import app.model6.ProfileInviytationsListResult

class GetUserByIdUseCase<T>(private val usersManagementRepository: ItemApi) :
    Interactor<T>() {

    private lateinit var localId: String

    override suspend fun fetch(): ProfileInviytationsListResult =
        usersManagementRepository.getInvitationsByPremise(localId)

    fun setLocalId(localId: String) {
        this.localId = localId
    }
}
