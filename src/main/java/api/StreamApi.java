package api;

import app.loan.LoansResult;
import kotlin.Result;
import kotlinx.coroutines.flow.Flow;

/**
 * Stream of loan results for one premise.
 */
public interface StreamApi {
  Flow<Result<LoansResult>> getLoans(String idPremise);
}
