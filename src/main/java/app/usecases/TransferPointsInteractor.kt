/*
 * Transfers points using the LocalIdMapping set by setData, then returns EmptyResult as the
 * DomainModel. Calling fetch before setData throws because data is lateinit.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model4.DomainModel
import app.model4.EmptyResult
import app.model4.LocalIdMapping

class TransferPointsInteractor<T>(private val localsRepository: AccountApi) :
    Interactor<T>() {

    private lateinit var data: LocalIdMapping

    override suspend fun fetch(): DomainModel {
        localsRepository.transferPoints(data)
        return EmptyResult
    }

    fun setData(data: LocalIdMapping) {
        this.data = data
    }
}
