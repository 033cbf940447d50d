/*
 * Stores the given list of locals and returns an empty DomainModel. setLocals must come before
 * fetch, or reading the lateinit list throws.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model4.DomainModel
import app.model4.LocalModel

class SaveLocalsInteractor<T>(private val localsRepository: AccountApi) :
    Interactor<T>() {

    private lateinit var locals: List<LocalModel>

    override suspend fun fetch(): DomainModel {
        localsRepository.saveLocals(locals)
        return DomainModel()
    }


    fun setLocals(locals : List<LocalModel>) {
        this.locals = locals
    }

}
