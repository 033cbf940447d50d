/*
 * Deletes the local with the id set through setLocalId and returns a new DomainModel, whatever the
 * delete call returns.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model4.DomainModel

internal class LocalDeleteUseCase(private val localsRepository: AccountApi) :
    Interactor<DomainModel>() {

    private var localId: String = ""

    override suspend fun fetch(): DomainModel {
        localsRepository.deleteLocal(localId)
        return DomainModel()
    }

    fun setLocalId(localId: String) {
        this.localId = localId
    }

}
