package app.model6

import app.model4.DomainModel

/**
 * Whether the help request was sent.
 */
data class HelpIssueResult(val success: Boolean) : DomainModel()
