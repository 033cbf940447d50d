/*
 * Holds a list of issues as a domain model result.
 */
package app.model6

import app.model4.DomainModel
import app.model4.Issue

data class IssuesResult(
    val issues: List<Issue>
) : DomainModel()
