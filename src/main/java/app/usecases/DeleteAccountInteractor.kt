/*
 * Deletes the user account, sends the reason given through setReason and wraps the response in a
 * DeleteAccountResult.
 */
package app.usecases

import api.UserApi
import app.interactor.common.Interactor
import app.model.DeleteAccountRequest
import app.model4.DomainModel
import app.model6.DeleteAccountResult

/**
 * Request to delete a user account
 *
 * @property userRepository
 */
class DeleteAccountInteractor<T>(private var userRepository: UserApi) :
    Interactor<T>() {

    /**
     * Stays empty if setReason is never called, and is then sent as it is.
     */
    private var reason: String = ""

    override suspend fun fetch(): DomainModel {
        return DeleteAccountResult(userRepository.deleteAccount(DeleteAccountRequest(reason)))
    }

    fun setReason(reason: String) {
        this.reason = reason
    }
}
