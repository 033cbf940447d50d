/*
 * Wraps BackendApi issue and tap calls for StorageApi. Taps and issue reports are posted, pending
 * issues and the reasons tree are fetched and mapped, and issues can be deleted. The issue tree is
 * cached in a field that is shared across calls, so once a non-empty tree is loaded, later calls
 * skip the network.
 */
package app.repository

import api.StorageApi
import app.model.IssueRequest
import app.model.TapRequest
import app.model4.CreateIssue
import app.model4.Issue
import app.model4.PendingIssueModel
import app.model6.ActivateTapResult
import app.model6.PendingIssuesResult
import app.network2.BackendApi
import app.mapper.toPendingIssueModels
import app.mapper.toIssues

class IssueRepository constructor(
    apiService: BackendApi
) : BaseRepository(apiService), StorageApi {
    // Filled on the first getIssues() call and reused afterwards
    private var issues: List<Issue> = mutableListOf()
    override fun sendTap(tapRequest: TapRequest, nameLocal: String): ActivateTapResult {
        val response = execute(apiService.postTap(tapRequest))
        return ActivateTapResult(response.isSuccessful, nameLocal)
    }

    override fun createIssue(createIssue: CreateIssue): Boolean {
        // Returns true whenever execute() returns; the response status is not read.
        execute(apiService.postIssues(IssueRequest(createIssue.idPremise, createIssue.details, createIssue.reason)))
        return true
    }

    override fun getPendingIssues(localId: String): PendingIssuesResult {
        var data = ArrayList<PendingIssueModel>()
        val response = execute(apiService.getIssues(localId))
        if (response.body() != null) {
            data = toPendingIssueModels(response.body()!!)
        }
        return PendingIssuesResult(data)
    }

    override fun getIssues(): List<Issue> {
        // An empty cache counts as not loaded, so if the server returns an empty tree, it is
        // fetched again on every call.
        if (issues.isEmpty()) {
            issues = (execute(apiService.getIssuesTree()).body()!!).toIssues()
        }
        return issues
    }

    /**
     * As with createIssue, true is returned whenever execute() returns, whatever the response
     * status.
     */
    override fun remove(idIssue: String): Boolean {
        execute(apiService.deleteIssue(idIssue))
        return true
    }
}
