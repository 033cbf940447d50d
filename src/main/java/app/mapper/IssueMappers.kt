/*
 * Converts issue responses into Issue models, turning the numeric category code into an
 * Issue.Category.
 */
package app.mapper

import app.api.model.IssueResponse
import app.model4.Issue

/**
 * Keeps list order and size; each response maps on its own through toIssue.
 */
fun List<IssueResponse>.toIssues(): List<Issue> = map { it.toIssue() }

/**
 * Problems go through toProblems and type is copied as it is; only category is decoded, through
 * toKind.
 */
fun IssueResponse.toIssue() = Issue(
    name = name,
    problems = problems.toProblems(),
    type = type,
    category = toKind(category),
)

/**
 * Only code 2 gives SERVICE; 1, 0 and any unknown code all fall back to ISSUE.
 */
private fun toKind(type: Int): Issue.Category = when (type) {
    1 -> Issue.Category.ISSUE
    2 -> Issue.Category.SERVICE
    else -> Issue.Category.ISSUE
}
