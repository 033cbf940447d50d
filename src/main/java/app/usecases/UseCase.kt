/*
 * Fetches total purchases for a local over a date range and drink code as a ReportState. All four
 * fields are lateinit, so setSummaryRangeParams must run before fetch.
 */
package app.usecases

import api.BillingApi
import app.interactor.common.Interactor
import app.model4.ReportState
import java.util.Date

class UseCase<T>(private val summariesRepository: BillingApi) :
    Interactor<T>() {

    private lateinit var localId: String
    private lateinit var initDate: Date
    private lateinit var endDate: Date
    private lateinit var drinkCode: String

    /**
     * The fields are read when fetch runs, so calling setSummaryRangeParams again changes only the
     * next fetch.
     */
    override suspend fun fetch(): ReportState =
        summariesRepository.getTotalPurchases(localId, initDate, endDate, drinkCode)



    fun setSummaryRangeParams(localId: String, initDate: Date, endDate: Date, drinkCode: String) {
        this.localId = localId
        this.initDate = initDate
        this.endDate = endDate
        this.drinkCode = drinkCode
    }
}
