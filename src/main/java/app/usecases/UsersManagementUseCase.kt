/*
 * Fetches the invitations of one local. setLocalId must be called first, since reading the unset
 * lateinit id throws.
 */
package app.usecases

import api.ItemApi
import app.interactor.common.Interactor
import app.model6.ProfileInviytationsListResult

class UsersManagementUseCase<T>(private val usersManagementRepository: ItemApi) :
    Interactor<T>() {

    private lateinit var localId: String

    override suspend fun fetch(): ProfileInviytationsListResult {
        return usersManagementRepository.getInvitations(localId)
    }


    fun setLocalId(localId: String) {
        this.localId = localId
    }

}
