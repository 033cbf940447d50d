package app.repository

import api.BillingApi
import app.api.model.ByTrademarkPurchasesSummary
import app.api.model.IsoDateFormatter
import app.api.model.MonthlyPurchasesSummary
import app.api.model.MyPurchasesSummarySettings
import app.api.model.TotalPurchasesSummary
import app.model4.PurchaseSummary
import app.model4.ReportState
import app.model4.SalesResult
import app.model4.SearchFilters
import app.network2.BackendApi
import java.util.Date

internal class PurchasesRepository(
    apiService: BackendApi
) : BaseRepository(apiService),
    BillingApi {

    /**
     * For example, a 204 for the chosen range returns SalesResult.Empty, and any other code reads
     * the body as a trademark summary. web is passed through as given, null included.
     */
    override fun getPurchasesSummary(localId: String, initDate: Date, endDate: Date, drinkCode: String, web: Int?): SalesResult {
        val call = execute(
            apiService.getPurchaseReference(
                localId,
                IsoDateFormatter.formatDate(initDate),
                IsoDateFormatter.formatDate(endDate),
                drinkCode,
                web
            )
        )

        val result = if (call.code() == 204) {
            SalesResult.Empty
        } else {
            (call.body() as ByTrademarkPurchasesSummary).toDomain()
        }
        return result
    }

    /**
     * Same 204 handling as getPurchasesSummary, returning ReportState.Empty, with no web argument
     * sent.
     */
    override fun getTotalPurchases(localId: String, initDate: Date, endDate: Date, drinkCode: String): ReportState {
        val call = execute(
            apiService.getPurchasesTotal(
                localId,
                IsoDateFormatter.formatDate(initDate),
                IsoDateFormatter.formatDate(endDate),
                drinkCode,

            )
        )

        val result = if (call.code() == 204) {
            ReportState.Empty
        } else {
            (call.body() as TotalPurchasesSummary).toDomain()
        }
        return result
    }

    /**
     * Has no 204 branch: the body is always read as settings and mapped.
     */
    override fun getPurchasesSettings(): SearchFilters? {
        return (execute(apiService.getPurchasesSettings()).body() as MyPurchasesSummarySettings).toDomain()
    }

    override fun getMonthlyPurchases(localId: String, year: Int, drinkCode: String, web: Int?): PurchaseSummary {

        val call = execute(
            apiService.getAnnualPurchases(
                localId,
                year.toString(),
                drinkCode,
                web
            )
        )

        // 204 maps to the shared EmptyPurchaseSummary. The year is sent as its decimal string.
        val result = if (call.code() == 204) {
            PurchaseSummary.EmptyPurchaseSummary
        } else {
            (call.body() as MonthlyPurchasesSummary).toDomain()
        }
        return result
    }
}
