/*
 * Lists pending issues for the local id set through setLocalId, returning whatever
 * getPendingIssues gives.
 */
package app.usecases

import api.StorageApi
import app.interactor.common.Interactor
import app.model6.PendingIssuesResult

//
// Interactors
//

class IssueUseCase<T>(
    private val issuesRepository: StorageApi) : Interactor<T>() {

    private var localId: String = ""

    override suspend fun fetch() = issuesRepository.getPendingIssues(localId)

    fun setLocalId(localId: String) {
        this.localId = localId
    }

}
