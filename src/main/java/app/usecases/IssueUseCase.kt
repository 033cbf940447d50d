package app.usecases

import api.StorageApi
import app.interactor.common.Interactor
import app.model6.PendingIssuesResult

//
// Interactors
//

internal class IssueUseCase(
    private val issuesRepository: StorageApi) : Interactor<PendingIssuesResult>() {

    /**
     * Empty until setLocalId is called; fetch sends whatever value is current.
     */
    private var localId: String = ""

    override suspend fun fetch() = issuesRepository.getPendingIssues(localId)

    fun setLocalId(localId: String) {
        this.localId = localId
    }

}
