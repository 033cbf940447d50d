/*
 * Result that holds the id of a removed issue.
 */
package app.model6

import app.model4.DomainModel

data class RemoveIssueResult(
        val idIssue: String)
    : DomainModel()
