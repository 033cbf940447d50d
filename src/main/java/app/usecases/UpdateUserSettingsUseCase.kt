/*
 * Responds to an invitation for one local with a PremiseRoleRequest body and returns the
 * repository's UserSaveResult. setLocalAndBody must run first, as both fields are lateinit.
 */
package app.usecases

import api.ItemApi
import app.interactor.common.Interactor
import app.model.PremiseRoleRequest
import app.model6.UserSaveResult

class UpdateUserSettingsUseCase<T>(private val usersManagementRepository: ItemApi) :
    Interactor<T>() {

    private lateinit var localId: String
    private lateinit var body: PremiseRoleRequest

    override suspend fun fetch(): UserSaveResult =
        usersManagementRepository.respondInvitation(localId, body)


    fun setLocalAndBody(localId: String, body: PremiseRoleRequest) {
        this.localId = localId
        this.body = body
    }

}
