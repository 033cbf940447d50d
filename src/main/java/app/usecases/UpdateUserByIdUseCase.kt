/*
 * Sends invitations for one local using a ProfilesRequest body and returns the repository's
 * result. Both fields are lateinit, so setLocalAndBody must be called before fetch.
 */
package app.usecases

import api.ItemApi
import app.interactor.common.Interactor
import app.model.ProfilesRequest
import app.model6.SendUserManagementInvitationResult

class UpdateUserByIdUseCase<T>(private val usersManagementRepository: ItemApi) :
    Interactor<T>() {

    private lateinit var localId: String
    private lateinit var body: ProfilesRequest

    override suspend fun fetch(): SendUserManagementInvitationResult =
        usersManagementRepository.sendInvitations(localId, body)


    fun setLocalAndBody(localId: String, body: ProfilesRequest) {
        this.localId = localId
        this.body = body
    }
}
