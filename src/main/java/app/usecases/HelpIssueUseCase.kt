/*
 * Uploads a support issue, with its selected file when there is one, and reports success once the
 * upload returns.
 */
package app.usecases

import api.SupportApi
import app.interactor.common.Interactor
import app.model4.SendIssue
import app.model6.HelpIssueResult
import java.io.FileNotFoundException

class HelpIssueUseCase<T>(
    private val helpRepository: SupportApi) : Interactor<T>() {

    private lateinit var issueData: SendIssue

    @Throws(FileNotFoundException::class)
    override suspend fun fetch(): HelpIssueResult {
        // Either branch uploads, passing the selected file or else null. An upload failure
        // propagates, so the result is always true.
        if (issueData.issue.selectedFile != null) {
            helpRepository.uploadFile(issueData, issueData.issue.selectedFile!!)
        } else {
            helpRepository.uploadFile(issueData, null)
        }
        return HelpIssueResult(true)
    }

    fun setIssueData(issueData: SendIssue) {
        this.issueData = issueData
    }
}
