/*
 * Forwards premise solution actions to BackendApi: marking a solution, hiring one and loading the
 * catalog. Any failure is raised by execute.
 */
package app.repository

import api.ResourceApi
import app.model.SolutionRequest
import app.model4.HiringResult
import app.network2.BackendApi
import app.mapping.mapCatalog
import app.model5.Catalog
import app.model7.HiringData
import app.solutionresult.SolutionResult
import app.model3.ApiCatalog

class SolutionRepository(apiService: BackendApi) :
    BaseRepository(apiService),
    ResourceApi {

    override fun markSolution(localId: String, solutionId: String) {
        // The premise id is sent as premiseId and the solution id as fact, and the response is
        // discarded.
        execute(
            call = apiService.postSolution(
                SolutionRequest(
                    premiseId = localId,
                    fact = solutionId
                )
            )
        )
    }

    override fun hireSolution(data: HiringData): HiringResult {
        return (execute(call = apiService.postSolutions(data))
            .body() as SolutionResult).result
    }

    override fun getSolutions(localId: String): Catalog {
        return (execute(call = apiService.getSolutions(localId))
            .let { if (it.code() == 204) return Catalog(emptyList(), emptyList(), "") else it.body() }
                as ApiCatalog)
            .mapCatalog()
    }
}
