/*
 * Drives a contact-issue form screen. It loads a tree of reasons, maps the view's spinner
 * positions to a reason and a reason detail, keeps an attachment Uri, and sends the filled form.
 * The choices live in formState, which is replaced through copy() on every change, and
 * resetUiState clears chosen parts of it together with the matching view widgets. contactTree is
 * only set in onIssuesTreeRetrieved, so loadIssuesTree has to finish before selectCategory can
 * find a reason. Both use cases run through execute from BasePresenter, and the result callbacks
 * hide the loading state and update the view.
 */
package contact.unauth

import android.net.Uri
import app.common.UriFileResolver
import app.model4.ReasonsContainer
import app.model4.SendIssue
import app.model6.HelpIssueResult
import app.ui.common.BasePresenter
import app.ui.common.StringsProvider
import app.usecases.GetHelpUseCase
import app.usecases.HelpIssueUseCase
import es.pelrevia.rentabilibar.R

class ContactIssuePresenter(
        private val stringsProvider: StringsProvider,
        private val fileManager: UriFileResolver,
        private val getContactIssuesTreeInteractor: GetHelpUseCase<ReasonsContainer>,
        private val sendContactIssueInteractor: HelpIssueUseCase<HelpIssueResult>
) : BasePresenter<ChatView>() {

    private var isInitialized = false

    /**
     * Holds the last loaded tree; while it is null, selectCategory gets a null reason.
     */
    private var contactTree: ReasonsContainer? = null

    /**
     * All fifteen fields start null; this class only changes reason, reasonDetail, selectedFile
     * and selectedLocal.
     */
    private var formState: SendIssue.Issue = SendIssue.Issue(
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null
    )

    /**
     * Never reassigned here, so every sent issue carries this all-null contact.
     */
    private var formContent: SendIssue.Contact = SendIssue.Contact(null, null, null, null)

    override fun onViewAttached() {
        isInitialized = true
        view.showLoading()
        view.initialize()
    }

    /**
     * With the defaults, only the attachment is cleared; reason, detail and location are kept.
     */
    fun resetFields() {
        resetUiState(resetReason = false, resetReasonDetail = false, resetLocation = false)
    }

    /**
     * Clears the detail and the attachment but keeps the reason, and blanks the FAQ link.
     */
    fun clearDetails() {
        resetUiState(resetReason = false, resetLocation = false)
        view.showFaqLink("", "")
    }

    fun selectSubcategory(position: Int) {
        // Index 0 of the detail spinner is the hint added by withReasonDetailHint, so position 1
        // maps to reason type 0. A reason must already be selected.
        formState = formState.copy(reasonDetail = formState.reason!!.getReasonType(position - 1))
        resetUiState(
                resetReason = false,
                resetReasonDetail = false,
                resetLocation = false
        )
        formState.reasonDetail?.hint?.let { hint ->
            view.showReasonDetailInfo(hint)
        }
    }

    fun selectCategory(position: Int) {
        // Same offset as for details: position 0 is the hint from withReasonHint, so position 2
        // maps to reason 1.
        formState = formState.copy(reason = contactTree?.getReason(position - 1))
        // Clearing the detail here means a new category drops any earlier detail and attachment.
        resetUiState(
                resetReason = false,
                resetLocation = false
        )
        // The FAQ link uses the reason id and its lowercased name, with empty strings for nulls;
        // the detail options get the hint at the top.
        formState.reason!!.apply {
            view.showFaqLink(id.orEmpty(), name?.lowercase().orEmpty())
            view.showReasonDetailOptions(getReasonTypeSubtitles()?.withReasonDetailHint())
        }
        view.enableReasonDetail()
    }

    fun clearErrors() {
        formState = formState.copy(selectedFile = null)
        view.clearAttachment()
    }

    fun submitIssue(
            msg: String?,
            name: String?,
            surname: String?,
            email: String?,
            phone: String?,
            needAddress: Boolean,
            location: String?,
            postCode: String?
    ) {
        // The address is sent only when needAddress is true, while postCode is passed either way.
        val requirements = SendIssue.Issue.IssueLocation.Manual(
                if (needAddress) location else null,
                null,
                null,
                postCode
        )
        // The issue is built fresh rather than from formState, so only reason, reasonDetail and
        // selectedFile come from the form, and selectedLocal is not carried over.
        val issue = SendIssue.Issue(
                SendIssue.UserContactModel(name, surname, email, phone, null),
                formState.reason,
                formState.reasonDetail,
                null, null, null, null, null, null, null, null, null,
                requirements,
                msg,
                formState.selectedFile
        )
        sendIssue(issue)
    }

    fun loadIssuesTree() {
        view.showLoading()
        view.showReasonOptions(emptyList<String>().withReasonHint())
        resetUiState()
        // The options are set before execute so this run of the use case uses them.
        getContactIssuesTreeInteractor.setOptions(useCache = false, forceRefresh = false)
        execute(getContactIssuesTreeInteractor, ::onIssuesTreeRetrieved)
    }

    fun setAttachment(uri: Uri) {
        formState = formState.copy(selectedFile = uri)
        view.showAttachedFile(fileManager.getFileName(uri))
    }

    private fun sendIssue(issue: SendIssue.Issue) {
        view.showLoading()
        // The issue is paired with formContent as the contact part of the request.
        sendContactIssueInteractor.setIssueData(SendIssue(issue = issue, contact = formContent))
        execute(sendContactIssueInteractor, ::onIssueSent)
    }

    /**
     * The result is not read; after the success message the view is initialized again.
     */
    private fun onIssueSent(result: HelpIssueResult) {
        view.hideLoading()
        view.showSuccessMessage()
        view.initialize()
    }

    private fun onIssuesTreeRetrieved(result: ReasonsContainer) {
        contactTree = result
        // Names are shown with the hint at index 0, which matches the position - 1 offset in
        // selectCategory.
        view.showReasonOptions(result.getReasonNames().orEmpty().withReasonHint())
        // A null from isReasonsEmpty counts as not empty, so the card is bound.
        if (result.isReasonsEmpty() == true) {
            view.onEmptyState()
        } else {
            view.bindCard(result)
        }
        view.hideLoading()
    }

    /**
     * Works on a copy, so the receiver list is left unchanged.
     */
    private fun List<String>.withReasonDetailHint(): List<String> {
        val result = toMutableList()
        result.add(0, stringsProvider.getString(R.string.help_issueForm_hint_reasonDetail))
        return result
    }

    private fun List<String>.withReasonHint(): List<String> {
        val result = toMutableList()
        result.add(0, stringsProvider.getString(R.string.help_issueForm_hint_reason))
        return result
    }

    /**
     * Each flag clears one part of the form, and all default to true, so loadIssuesTree clears
     * everything; callers pass false for the parts they keep.
     */
    private fun resetUiState(
            resetReason: Boolean = true,
            resetReasonDetail: Boolean = true,
            resetAttachment: Boolean = true,
            resetLocation: Boolean = true
    ) {
        if (resetReason) {
            formState = formState.copy(reason = null)
            view.showReasonOptions(emptyList<String>().withReasonHint())
        }
        if (resetReasonDetail) {
            formState = formState.copy(reasonDetail = null)
            view.showReasonDetailOptions(emptyList<String>().withReasonDetailHint())
            view.hideReasonDetail()
        }
        if (resetAttachment) {
            formState = formState.copy(selectedFile = null)
            view.clearAttachment()
        }
        if (resetLocation) {
            formState = formState.copy(selectedLocal = null)
        }
    }

    companion object

}
