/*
 * Declares three calls that each return a Kotlin Flow of Result values, so callers collect
 * emissions and check each Result for success or failure.
 */
package api;

import app.model2.ArticleBundle;
import app.model2.ArticleModel;
import app.trainingrequest.TrainingRequest;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

public interface EventFlowApi {
  Flow<Result<ArticleModel>> addFormation(TrainingRequest formationBody);

  Flow<Result<ArticleBundle>> loadFormations(String idPremise);

  Flow<Result<ArticleModel>> loadFormationDetail(String slug, String idPremise);
}
