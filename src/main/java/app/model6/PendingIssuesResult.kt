/*
 * Holds a mutable list of pending issues as a domain result.
 */
package app.model6

import app.model4.DomainModel
import app.model4.PendingIssueModel

class PendingIssuesResult(
    val pendingIssues: ArrayList<PendingIssueModel>
) : DomainModel()
