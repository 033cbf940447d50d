/*
 * Adds a CIF to the account and returns it together with the success flag and the request.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model.CifRequest
import app.model6.AddCifResult

class CifCheckUseCase<T>(private val localsRepository: AccountApi) :
    Interactor<T>() {

    private lateinit var cif: String

    override suspend fun fetch(): AddCifResult {
        val cifResult = localsRepository.addCif(CifRequest(cif))
        // On success the locals are fetched again with true, and the value that call returns is
        // discarded.
        if (cifResult.success) {
            localsRepository.getLocals(true)
        }
        return AddCifResult(cifResult.success, cif, cifResult.request)
    }

    fun setCif(cif: String) {
        this.cif = cif
    }
}
