/*
 * Converts pending issue responses into PendingIssueModel values, with one list function looping
 * over the single-item mapper.
 */
package app.mapper

import app.api.model.PendingIssueResponse
import app.model4.PendingIssueModel

/**
 * Preserves input order; an empty list gives an empty result.
 */
fun toPendingIssueModels(myList: List<PendingIssueResponse>): ArrayList<PendingIssueModel> {
    // A new ArrayList is filled in place, so the declared ArrayList return type holds without a
    // cast.
    val result = ArrayList<PendingIssueModel>()
    myList.forEach {
        result.add(it.toPendingIssueModel())
    }
    return result
}

/**
 * Copies each field one to one with no defaults or conversion.
 */
fun PendingIssueResponse.toPendingIssueModel(): PendingIssueModel {
    return PendingIssueModel(
            id = id,
            closedDate = closedDate,
            date = date,
            details = details,
            idPremise = idPremise,
            reason = reason,
            status = status,
            closed = closed)
}
