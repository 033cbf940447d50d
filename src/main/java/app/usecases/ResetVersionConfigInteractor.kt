package app.usecases

import api.ClientApi
import app.interactor.common.Interactor
import app.model4.DomainModel

internal class ResetVersionConfigInteractor(private val configRepository: ClientApi) :
    Interactor<DomainModel>() {

    /**
     * lateinit: setMessageId must run before fetch, or the read throws.
     */
    private lateinit var messageId: String

    override suspend fun fetch(): DomainModel {
        configRepository.resetVersionConfig(messageId)
        return DomainModel()
    }

    fun setMessageId(messageId: String) {
        this.messageId = messageId
    }

}
