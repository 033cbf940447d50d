/*
 * Fetches the locals from the account repository with a flag that stays false until setEnabled
 * changes it, and keeps its last value across fetches.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model6.LocalsResult

class GetCachedLocalsInteractor<T>(private val localsRepository: AccountApi) :
    Interactor<T>() {

    private var enabled: Boolean = false

    override suspend fun fetch(): LocalsResult =
        localsRepository.getLocals(enabled)


    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
