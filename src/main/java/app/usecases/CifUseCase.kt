/*
 * Removes a CIF through the account API and reloads the locals. If the list is non-empty and no
 * local in it is selected, the first local is marked selected and the list is saved back.
 * configure sets the lateinit CIF and must be called before fetch. The removal result is returned
 * whatever happens to the selection.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model.CifRequest
import app.model4.LocalModel
import app.model6.RemoveCifResult

class CifUseCase<T>(private val localsRepository: AccountApi): Interactor<T>() {

    private lateinit var cif: String

    override suspend fun fetch(): RemoveCifResult {
        val result = localsRepository.removeCif(CifRequest(cif))

        // Reloaded only after the removal, so the selection check runs on the list as it stands
        // afterwards.
        val locals = localsRepository.getLocals(false)

        if(locals.locals.isNotEmpty() && allProcessed(locals.locals)) {
            selectFirst(locals.locals)
        }

        return result
    }

    fun configure(cif: String) {
        this.cif = cif
    }

    // True when no local in the list is selected
    private fun allProcessed(list: List<LocalModel>): Boolean {
        val item = list.find { it.selected == true }

        return item == null
    }

    private fun selectFirst(list: ArrayList<LocalModel>) {
        if (list.isEmpty()) return
        list[0].selected = true
        localsRepository.saveLocals(list)
    }
}
