/*
 * Removes a stored issue by id through the storage API and returns that id in a RemoveIssueResult.
 * setIssueId must run first, or an empty id is used.
 */
package app.usecases

import api.StorageApi
import app.interactor.common.Interactor
import app.model4.DomainModel
import app.model6.RemoveIssueResult

class RemoveIssueInteractor(private var issuesRepository: StorageApi): Interactor<DomainModel>() {

    private var issueId = ""

    override suspend fun fetch(): DomainModel {
        issuesRepository.remove(issueId)
        return RemoveIssueResult(idIssue = issueId)
    }

    fun setIssueId(issueId: String) {
        this.issueId = issueId
    }
}
