/*
 * Groups the steps with the loans, split into a formalised list and a pending list; none of the
 * three lists can be null.
 */
package app.loan

data class LoansResult(
    val steps: List<StepModel>,
    val formalised: List<LoanModel>,
    val pending: List<LoanModel>
)
