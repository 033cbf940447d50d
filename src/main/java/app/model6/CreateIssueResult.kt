package app.model6

import app.model4.DomainModel

/**
 * Whether the incident was created.
 */
data class CreateIssueResult(val success: Boolean) : DomainModel()
