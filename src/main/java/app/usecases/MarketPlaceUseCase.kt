/*
 * Saves a billing account for a local through the account API and returns an empty DomainModel.
 * Callers therefore learn only that the call finished without throwing.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model.BillingAccount
import app.model4.DomainModel

class MarketPlaceUseCase(
    private val marketPlaceRepository: AccountApi
): Interactor<DomainModel>() {

    private var id = ""
    private var localId = ""
    private var idDistributor = ""
    private var billingTaxCif = ""
    private var clientCode = ""

    override suspend fun fetch(): DomainModel {
        // BillingAccount takes distributor, client code and tax CIF in that order, whereas
        // configure takes the CIF before the client code.
        marketPlaceRepository.saveBillingAccount(
            id,
            localId,
            BillingAccount(
                idDistributor,
                clientCode,
                billingTaxCif
            ))

        return DomainModel()
    }

    fun configure(id: String, localId: String, idDistrisbutor: String, billlingTaxCif: String, clientCode: String) {
        this.id = id
        this.localId = localId
        this.idDistributor = idDistrisbutor
        this.billingTaxCif = billlingTaxCif
        this.clientCode = clientCode
    }
}
