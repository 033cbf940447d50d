package api;

import kotlinx.coroutines.flow.Flow;

import app.loan.LoansResult;
import mr.p_2;

/**
 * Stream of loan results for one session.
 */
public interface StreamApi {
  Flow<p_2<LoansResult>> observeLoans(String sessionId);
}
