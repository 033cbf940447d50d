/*
 * Claims a kit for a promotion at a premise and returns the repository's result unchanged.
 */
package app.usecases

import api.TransferApi
import app.interactor.common.Interactor
import app.model6.RequestKitParams

class RequestKitInteractor(private val promosRepository: TransferApi) :
    Interactor<RequestKitParams>() {

    private var promotionId: String = ""
    private var premiseId: String = ""
    private var kitId: String = ""

    override suspend fun fetch(): RequestKitParams {
        return promosRepository.claimKit(promotionId, premiseId, kitId)
    }

    /**
     * The parameters follow claimKit's order of promotion, premise and kit, and any unset value
     * stays an empty string.
     */
    fun setPromotionParams(idPromotion: String, idPremise: String, idKit: String) {
        promotionId = idPromotion
        premiseId = idPremise
        kitId = idKit

    }

}
