/*
 * Immutable value holding a premise identifier, issue details and reason.
 */
package app.model4

data class CreateIssue(
    val idPremise: String,
    val details: String,
    val reason: String

)
