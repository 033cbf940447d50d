/*
 * Lists promos for one local. setLocalId must come before fetch, since reading the unset lateinit
 * id throws.
 */
package app.usecases

import api.TransferApi
import app.interactor.common.Interactor
import app.model6.PromosResult

class PromoByLocalIdUseCase(private val promosRepository: TransferApi) :
    Interactor<PromosResult>() {

    private lateinit var localId:String

    override suspend fun fetch(): PromosResult {
        return promosRepository.getPromoList(localId)
    }

    fun setLocalId(localId:String){
        this.localId = localId
    }

}
