/*
 * Marks a solution for a local and returns the EmptyResult object, ignoring what the call itself
 * returns.
 */
package app.usecases

import api.ResourceApi
import app.interactor.common.Interactor
import app.model4.EmptyResult

class SolutionSelectUseCase(private val solutionsRepository: ResourceApi) :
    Interactor<EmptyResult>() {

    private lateinit var localId: String
    private lateinit var solutionId: String

    override suspend fun fetch(): EmptyResult {
        // Both ids are lateinit, so setSolutionParams must be called before fetch.
        solutionsRepository.markSolution(localId, solutionId)
        return EmptyResult
    }

    fun setSolutionParams(localId: String, solutionId: String) {
        this.localId = localId
        this.solutionId = solutionId
    }

}
