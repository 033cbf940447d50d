/*
 * Fetches a monthly purchase summary for one local from the billing API, passing a limit, a drink
 * code and an optional quantity. configure supplies all four values and must run before fetch,
 * since localId and drinkCode are lateinit.
 */
package app.usecases

import api.BillingApi
import app.interactor.common.Interactor
import app.model4.PurchaseSummary

class DrinkSummaryUseCase<T>(
    private val summariesRepository: BillingApi
): Interactor<T>() {

    private lateinit var localId: String
    /**
     * Holds -1 until configure replaces it.
     */
    private var limit = -1
    private lateinit var drinkCode: String
    private var quantity: Int? = null

    override suspend fun fetch(): PurchaseSummary {
        return summariesRepository.getMonthlyPurchases(localId, limit, drinkCode, quantity)
    }

    fun configure(localId: String, limit: Int, drinkCode: String, quantity: Int?) {
        this.localId = localId
        this.limit = limit
        this.drinkCode = drinkCode
        this.quantity = quantity
    }
}
