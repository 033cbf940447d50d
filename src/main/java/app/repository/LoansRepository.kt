package app.repository

import api.StreamApi
import app.loan.LoansResult
import app.mapper.ProductMappers
import app.network2.BackendApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoansRepository constructor(
    apiService: BackendApi
) : BaseRepository(apiService), StreamApi {
    /**
     * The call and mapping run inside the flow, so their exceptions are emitted as Result.failure;
     * collectors get exactly one item.
     */
    override fun getLoans(idPremise: String): Flow<Result<LoansResult>> = flow {
        val response = aService.getLoans(idPremise)
        emit(Result.success(ProductMappers.toCatalog(response)))
    }.catch { exception ->
        emit(Result.failure(exception))
    }
}
