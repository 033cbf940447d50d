/*
 * Fetches an invoice PDF for a client, store and bill id and hands it to the view. downloadPdf
 * shows loading, configures the use case and then executes it, with onSuccessListRequest as the
 * success callback.
 */
package es.pelrevia.rentabilibar.presentation.ecommerce.webView

import app.ui.common.BasePresenter
import app.usecases.BillLookupUseCase
import app.model6.DownloadPdfResult
import javax.inject.Inject

class DownloadPdfPresenter @Inject constructor(
    private val downloadPdfInteractor: BillLookupUseCase<DownloadPdfResult>,
) : BasePresenter<OnlineOrderWebviewView>() {

    override fun onViewAttached() {
    }

    private fun onSuccessListRequest(result: DownloadPdfResult) {
        // The pdf field is turned into a string and a missing name becomes an empty string before
        // the view decodes and saves it.
        view.showWebPage(result.pdfData.pdf.toString(), result.pdfData.name ?: "")
        view.hideLoading()
    }

    fun downloadPdf(clientCode: String, nameStore: String, idBill: String) {
        view.showLoading()
        downloadPdfInteractor.setBillParams(
            clientCode = clientCode,
            storeName = nameStore,
            idBill = idBill
        )
        execute(downloadPdfInteractor, ::onSuccessListRequest)
    }


}
