/*
 * Exposes the loans of a premise as a cold Flow that emits a single Result. The Result is a
 * success with the mapped LoansResult, or a failure carrying any exception that the call or the
 * mapping threw, which catch turns into the failure.
 */
package app.repository

import api.StreamApi
import app.loan.LoansResult
import app.network2.BackendApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.mapper.toLoansResult

class LoansRepository constructor(
    apiService: BackendApi
) : BaseRepository(apiService), StreamApi {
    override fun getLoans(idPremise: String): Flow<Result<LoansResult>> = flow {
        val response = apiService.getLoans(idPremise)
        emit(Result.success(response.toLoansResult()))
    }.catch { exception ->
        emit(Result.failure(exception))
    }
}
