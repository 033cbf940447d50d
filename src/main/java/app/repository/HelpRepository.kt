/*
 * Serves help content for SupportApi from BackendApi. FAQ and issue-reason lookups map their
 * response bodies to domain models. Issue reports are posted together with a file part that
 * UriFileResolver builds from an optional Uri.
 */
package app.repository

import android.net.Uri
import api.SupportApi
import app.common.UriFileResolver
import app.model.SendIssueRequest
import app.model4.FaqsModel
import app.model4.ReasonsContainer
import app.model4.SendIssue
import app.model6.FaqsResult
import app.model6.UploadResult
import app.network2.BackendApi
import java.io.FileNotFoundException
import app.mapper.toFaqsModels

class HelpRepository constructor(
    apiService: BackendApi,
    private val fileManager: UriFileResolver
) : BaseRepository(apiService), SupportApi {

    override fun getFaqs(localId: Boolean, reference: Boolean): FaqsResult {
        var data = ArrayList<FaqsModel>()
        val response = execute(apiService.getFaqs(localId, reference))
        // A null body leaves the list empty, so callers get an empty FaqsResult rather than an
        // exception.
        if (response.body() != null) {
            data = toFaqsModels(response.body()!!)
        }
        return FaqsResult(data)
    }

    @Throws(FileNotFoundException::class)
    override fun uploadFile(data: SendIssue, uri: Uri?): UploadResult {
        // Success reflects only the HTTP status. toFilePart receives uri even when it is null.
        val response = execute(apiService.postContact(SendIssueRequest.from(data), fileManager.toFilePart(uri)))
        return UploadResult(response.isSuccessful)
    }

    override fun getHelpIssuesTree(localId: Boolean, reference: Boolean): ReasonsContainer {
        val response = execute(apiService.getContactForm(localId, reference))
        // The body is force-unwrapped, so a missing body throws instead of returning an empty
        // container.
        return response.body()!!.toDomain()
    }
}
