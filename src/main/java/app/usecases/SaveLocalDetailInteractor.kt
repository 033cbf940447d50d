/*
 * Asks the account API to download one local's detail by the identifier set beforehand. setDetail
 * must run before the interactor executes, because fetch reads that field.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model4.DomainModel

/**
 * Downloads the detail of one local and stores it, so the cached detail of the selected local is
 * current.
 */
class SaveLocalDetailInteractor<T>(private val localsRepository: AccountApi) :
    Interactor<T>() {

    private var detail: String = ""

    override suspend fun fetch(): DomainModel {
        localsRepository.downloadDetail(detail)
        // Returns a new, empty DomainModel; nothing from the download is passed on to the caller.
        return DomainModel()
    }

    fun setDetail(detail: String) {
        this.detail = detail
    }
}
