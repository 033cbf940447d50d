/*
 * Reads a local's details from the account API, forwarding the id and flag stored by configure.
 * Both fields have defaults, so a fetch before configure sends an empty id with flag true.
 */
package app.usecases

import api.AccountApi
import app.interactor.common.Interactor
import app.model6.LocalDetailsResult

class GetCachedDetailsInteractor<T>(
    private val localsRepository: AccountApi
): Interactor<T>() {

    private var localId: String = ""
    private var flag: Boolean = true

    override suspend fun fetch(): LocalDetailsResult =
        localsRepository.getLocalDetails(localId, flag)

    fun configure(localId: String, flag: Boolean = true) {
        this.localId = localId
        this.flag = flag
    }
}
