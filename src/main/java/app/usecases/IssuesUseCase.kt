/*
 * Reads the stored issues from the storage API and wraps them in an IssuesResult.
 */
package app.usecases

import api.StorageApi
import app.interactor.common.Interactor
import app.model6.IssuesResult

class IssuesUseCase<T>(
    private val issuesRepository: StorageApi
): Interactor<T>() {

    override suspend fun fetch(): IssuesResult {
        return IssuesResult(issues = issuesRepository.getIssues())
    }
}
