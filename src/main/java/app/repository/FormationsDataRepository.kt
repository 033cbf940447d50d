/*
 * Wraps the training endpoints in cold Flows that each emit a single Result. The trailing catch
 * turns any thrown exception into Result.failure instead of ending the collector with an error.
 */
package app.repository

import api.EventFlowApi
import app.trainingrequest.TrainingRequest
import app.mapper.toFormationsResult
import app.mapper.toFormationModel
import app.model2.ArticleBundle
import app.model2.ArticleModel
import app.network2.BackendApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FormationsDataRepository(apiService: BackendApi) : BaseRepository(apiService), EventFlowApi {

    override fun addFormation(formationBody: TrainingRequest): Flow<Result<ArticleModel>> = flow {
        val formation = apiService.postTraining(formationBody).formation
        // A null formation emits nothing, so the flow completes without any Result.
        formation?.let {
            emit(Result.success(it.toFormationModel()))
        }
    }.catch {
        emit(Result.failure(it))
    }

    override fun loadFormations(idPremise: String): Flow<Result<ArticleBundle?>> = flow {
        val response = apiService.getTrainings(idPremise)
        // An unsuccessful response emits a failed Result carrying the status code.
        when {
            response.isSuccessful -> {
                val bundle = when (response.code()) {
                    // A 204 has no content, so it is reported as success with a null bundle rather
                    // than by mapping an empty body.
                    204 -> null
                    else -> response.body()?.toFormationsResult()
                }
                emit(Result.success(bundle))
            }
            else -> emit(Result.failure(IllegalStateException("HTTP ${response.code()}")))
        }
    }.catch {
        emit(Result.failure(it))
    }

    override fun loadFormationDetail(
        slug: String,
        idPremise: String
    ): Flow<Result<ArticleModel>> = flow {
        val detail = apiService.getTraining(slug, idPremise)
        // Exceptions from toFormationModel are also caught below and emitted as failures.
        emit(Result.success(detail.toFormationModel()))
    }.catch {
        emit(Result.failure(it))
    }

}
