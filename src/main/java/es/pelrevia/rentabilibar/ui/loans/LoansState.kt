/*
 * Holds the loans screen's UI state. The defaults mean loading, with empty lists, no error and the
 * loans section enabled, so the screen shows its loading overlay until a new state replaces it.
 */
package es.pelrevia.rentabilibar.ui.loans

import app.loan.LoanModel
import app.loan.StepModel
import app.model6.LocalsResult

data class LoansState(
    val loading: Boolean = true,
    val steps: List<StepModel> = emptyList(),
    val localsResult: LocalsResult = LocalsResult(ArrayList(), ArrayList()),
    val pending: List<LoanModel> = emptyList(),
    val formalised: List<LoanModel> = emptyList(),
    val showError: Boolean = false,
    val hasLoansSection: Boolean = true,
)
