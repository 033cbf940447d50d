/*
 * Fetches the solutions catalog for one local. setLocalId must run before fetch, since the
 * lateinit localId throws otherwise.
 */
package app.usecases

import api.ResourceApi
import app.interactor.common.Interactor
import app.model5.Catalog

class GetSolutionUseCase<T>(private val solutionsRepository: ResourceApi) :
    Interactor<T>() {

    private lateinit var localId: String

    override suspend fun fetch(): Catalog =
        solutionsRepository.getSolutions(localId)


    fun setLocalId(localId: String) {
        this.localId = localId
    }


}
