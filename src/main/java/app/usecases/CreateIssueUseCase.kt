/*
 * Sends createIssue to storage and wraps the response in a CreateIssueResult.
 */
package app.usecases

import api.StorageApi
import app.interactor.common.Interactor
import app.model4.CreateIssue
import app.model6.CreateIssueResult

// use cases
class CreateIssueUseCase<T>(
    private val issuesRepository: StorageApi) : Interactor<T>() {

    /**
     * Must be assigned before fetch, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var createIssue: CreateIssue

    override suspend fun fetch(): CreateIssueResult {
        return CreateIssueResult(
            issuesRepository.createIssue(createIssue)
        )
    }

}
