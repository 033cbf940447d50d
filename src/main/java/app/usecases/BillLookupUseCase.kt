/*
 * Looks up a bill as a downloadable PDF result from a client code, a store name and a bill id.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model.BillRequest
import app.model6.DownloadPdfResult

class BillLookupUseCase<T>(private val localsRepository: AccountApi) :
    Interactor<T>() {

    private lateinit var clientCode: String
    private lateinit var storeName: String
    private lateinit var idBill: String

    /**
     * setBillParams must run first, because reading any unset lateinit field here throws
     * UninitializedPropertyAccessException.
     */
    override suspend fun fetch(): DownloadPdfResult {
        val billRequest = BillRequest(clientCode, storeName, idBill)
        return localsRepository.lookupBill(billRequest)
    }

    fun setBillParams(clientCode: String, storeName: String, idBill: String) {
        this.clientCode = clientCode
        this.storeName = storeName
        this.idBill = idBill
    }

}
