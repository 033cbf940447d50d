/*
 * Fetches the users-management list for one local. Call setLocalId before fetch, because the
 * lateinit localId throws otherwise.
 */
package app.usecases

import api.ItemApi
import app.interactor.common.Interactor
import app.model6.UsersManagementListResult

class GetUserLocalUseCase<T>(private val usersManagementRepository: ItemApi) :
    Interactor<T>() {

    private lateinit var localId: String

    override suspend fun fetch(): UsersManagementListResult =
        usersManagementRepository.getUsersManagement(localId)


    fun setLocalId(localId: String) {
        this.localId = localId
    }
}
