package app.repository

import api.ResourceApi
import app.model.SolutionRequest
import app.model4.HiringResult
import app.network2.BackendApi
import app.ui.mapper.toSolutionsResult
import app.ui.model.SolutionsResult
import app.ui.request.HireRequest
import es.pelrevia.rentabilibar.ui.responses.SolutionHireResponse
import es.pelrevia.rentabilibar.ui.responses.SolutionsResponse

class SolutionRepository(apiService: BackendApi) :
    BaseRepository(apiService),
    ResourceApi {

    override fun markSolution(localId: String, solutionId: String) {
        execute(
            call = apiService.postSolution(
                body = SolutionRequest(
                    premiseId = localId,
                    fact = solutionId
                )
            )
        )
    }

    override fun hireSolution(data: HireRequest): HiringResult {
        // This throws if a successful response has no body, because the cast does not allow null.
        return (execute(call = apiService.postSolutions(data = data))
            .body() as SolutionHireResponse).result
    }

    override fun getSolutions(localId: String): SolutionsResult {
        // A 204 has no body to cast, so it returns empty lists and an empty string at once.
        return (execute(call = apiService.getSolutions(premiseId = localId))
            .let { if (it.code() == 204) return SolutionsResult(emptyList(), emptyList(), "") else it.body() }
                as SolutionsResponse)
            .toSolutionsResult()
    }
}
