/*
 * Joins a premise to a promotion through the transfer API, then refreshes the locals through the
 * account API and returns the join response. configure sets the ids, type, observations and both
 * legal-base items. Every field has a default, so a fetch without configure sends empty ids and a
 * null observation.
 */
package app.usecases

import api.AccountApi
import api.TransferApi
import app.interactor.common.Interactor
import app.model4.PromoModel
import app.model6.JoinPromoResult

class JoinPromoInteractor<T>(
    private val promosRepository: TransferApi,
    private val localsRepository: AccountApi
): Interactor<T>() {

    private var observations: String? = null
    private var premiseItem: PromoModel.LegalBases? = null
    private var promotionItem: PromoModel.LegalBases? = null
    private var active = false
    private var idPremise = ""
    private var idPromotion = ""
    private var type = ""

    override suspend fun fetch(): JoinPromoResult {
        val response  = promosRepository.joinPromo(
            idPremise,
            idPromotion,
            type,
            observations,
            premiseItem,
            promotionItem)

        // Runs only after joinPromo returns without throwing. Its result is discarded, and the
        // join response is returned as it came.
        localsRepository.getLocals(true)

        return response
    }

    fun configure(
        idPremise: String,
        idPromotion: String,
        type: String,
        observations: String?,
        active: Boolean,
        premiseItem: PromoModel.LegalBases?,
        promotionItem: PromoModel.LegalBases?
    ) {
        this.idPremise = idPremise
        this.idPromotion = idPromotion
        this.type = type
        this.observations = observations
        this.active = active
        this.premiseItem = premiseItem
        this.promotionItem = promotionItem
    }
}
