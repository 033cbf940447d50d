/*
 * Saves config metadata under a message id that was set beforehand, then returns an empty
 * DomainModel.
 */
package app.usecases

import api.ClientApi
import app.interactor.common.Interactor
import app.model4.DomainModel

class ResetVersionConfigInteractor<T>(private val configRepository: ClientApi) :
    Interactor<T>() {

    private lateinit var messageId: String

    override suspend fun fetch(): DomainModel {
        // Throws if setMessageId was not called, because messageId is lateinit.
        configRepository.saveConfigMetadata(messageId)
        return DomainModel()
    }

    fun setMessageId(messageId: String) {
        this.messageId = messageId
    }

}
