/*
 * Updates users management for one local with an InvitationRequest body and returns the
 * repository's SendInvitationResult. setLocalAndBody must run before fetch, since both fields are
 * lateinit and throw if unset.
 */
package app.usecases

import api.ItemApi
import app.interactor.common.Interactor
import app.model.InvitationRequest
import app.model6.SendInvitationResult

class UpdateLocalUserUseCase<T>(private val usersManagementRepository: ItemApi) :
    Interactor<T>() {

    private lateinit var localId: String
    private lateinit var body: InvitationRequest

    override suspend fun fetch(): SendInvitationResult =
        usersManagementRepository.updateUsersManagement(localId, body)


    fun setLocalAndBody(localId: String, body: InvitationRequest) {
        this.localId = localId
        this.body = body
    }
}
