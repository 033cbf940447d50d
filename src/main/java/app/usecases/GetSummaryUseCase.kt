/*
 * Fetches a purchases summary for a local over a date range and drink code. setSummaryParams must
 * run before fetch, because every field except quantity is lateinit.
 */
package app.usecases

import api.BillingApi
import app.interactor.common.Interactor
import app.model4.SalesResult
import java.util.Date

class GetSummaryUseCase<T>(private val summariesRepository: BillingApi) :
    Interactor<T>() {

    private lateinit var localId: String
    private lateinit var initDate: Date
    private lateinit var endDate: Date
    private lateinit var drinkCode: String
    /**
     * Quantity is the only parameter that may stay unset. It defaults to null, and a null is
     * passed to getPurchasesSummary as is.
     */
    private var quantity: Int? = null

    override suspend fun fetch(): SalesResult =
        summariesRepository.getPurchasesSummary(localId, initDate, endDate, drinkCode, quantity)



    fun setSummaryParams(
        localId: String,
        initDate: Date,
        endDate: Date,
        drinkCode: String,
        quantity: Int?
    ) {
        this.localId = localId
        this.initDate = initDate
        this.endDate = endDate
        this.drinkCode = drinkCode
        this.quantity = quantity
    }
}
