/*
 * Sends a tap code for a local, marks that local active when the tap succeeds, and returns the tap
 * result either way.
 */
package app.usecases

import api.AccountApi
import api.StorageApi
import app.interactor.common.Interactor
import app.model.TapRequest
import app.model6.ActivateTapResult

class IssueWithLocalUseCase<T>(
    private val issuesRepository: StorageApi,
    private val localsRepository: AccountApi,
) : Interactor<T>() {

    /**
     * All three fields stay empty strings until setIssueParams is called.
     */
    private var localId: String = ""
    private var nameLocal: String = ""
    private var tapCode: String = ""

    override suspend fun fetch(): ActivateTapResult {
        val resultTap =
            issuesRepository.sendTap(TapRequest(localId = localId, tapCode = tapCode),
                nameLocal)
        // The local is marked active only after a successful tap. If sendTap throws, this step is
        // skipped.
        if (resultTap.success) {
            localsRepository.setLocalActive(localId)
        }
        return resultTap
    }

    fun setIssueParams(localId: String, nameLocal: String, tapCode: String) {
        this.localId = localId
        this.nameLocal = nameLocal
        this.tapCode = tapCode
    }
}
