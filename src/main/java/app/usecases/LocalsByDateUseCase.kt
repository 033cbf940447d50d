/*
 * Gets points for locals between two date strings and wraps them in a PointsResult.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model6.PointsResult

class LocalsByDateUseCase(private val localsRepository: AccountApi) : Interactor<PointsResult>() {

    private lateinit var initDate : String
    private lateinit var endDate : String

    /**
     * setDateRange must be called first, and the strings are passed on unparsed.
     */
    override suspend fun fetch(): PointsResult {
        val localByDate = localsRepository.pointsByDate(initDate, endDate)
        return PointsResult(localByDate)
    }

    fun setDateRange(initDate: String, endDate: String) {
        this.initDate = initDate
        this.endDate = endDate
    }
}
