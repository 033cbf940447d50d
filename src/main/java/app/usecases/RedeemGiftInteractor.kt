/*
 * Redeems a gift for a premise through the record API and returns the redemption response. The
 * premise id is sent as the request's localId, together with the observations. configure sets all
 * three values; otherwise they are empty.
 */
package app.usecases

import api.AccountApi
import api.RecordApi
import app.interactor.common.Interactor
import app.model.GiftRedemptionRequest
import app.model6.GiftRedemption

class RedeemGiftInteractor(
    private val giftsRepository: RecordApi,
    private val localsRepository: AccountApi
): Interactor<GiftRedemption>() {

    private var idGift = ""
    private var idPremise = ""
    private var observations = ""

    override suspend fun fetch(): GiftRedemption {
        val response = giftsRepository.redeemGift(idGift, GiftRedemptionRequest(
            localId = idPremise,
            observations = observations
        ))

        // Locals are refreshed only on success. A failed redemption is returned without touching
        // them.
        if (response.isSuccess) {
            localsRepository.getLocals(true)
        }

        return response
    }

    fun configure(idGift: String, idPremise: String, observations: String) {
        this.idGift = idGift
        this.idPremise = idPremise
        this.observations = observations
    }
}
