/*
 * Keeps the contact form's state between the view's callbacks. loadLocals starts the locals,
 * issues-tree and user loads, each selection stores its choice and tells the view which fields to
 * show, and submitIssue turns the stored choices plus the typed fields into a SendIssue and sends
 * it. Spinner positions count the hint as 0, so position p is list index p - 1. The reason and
 * detail the screen opens with are applied once, when the tree and then that reason arrive.
 */
package help.contact

import android.net.Uri
import app.common.UriFileResolver
import app.model4.LocalModel
import app.model4.ReasonsContainer
import app.model4.SendIssue
import app.model4.UserModel
import app.model6.HelpIssueResult
import app.model6.LocalsResult
import app.ui.common.BasePresenter
import app.ui.common.StringsProvider
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetHelpUseCase
import app.usecases.GetUserInteractor
import app.usecases.HelpIssueUseCase
import es.pelrevia.rentabilibar.R

/**
 * Presenter of the signed-in contact form (ContactTabFragment): the user's details, the local the
 * query is about (one of theirs, or another one typed in), the reason and its detail from the
 * issues tree (with the extra section and quality fields a detail asks for), an attachment, and
 * the sending of the query.
 */
class ContactIssuePresenter(
    private val stringsProvider: StringsProvider,
    private val fileManager: UriFileResolver,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getContactIssuesTreeInteractor: GetHelpUseCase<ReasonsContainer>,
    private val getUserInteractor: GetUserInteractor<UserModel>,
    private val sendContactIssueInteractor: HelpIssueUseCase<HelpIssueResult>
) : BasePresenter<HomeView>() {

    /**
     * Filled by onLocalsRetrieved; selectLocal indexes it with the spinner position minus one.
     */
    private var locals: List<LocalModel> = emptyList()
    /**
     * Null until the tree arrives; until then selectReason finds nothing and leaves reason null.
     */
    private var contactTree: ReasonsContainer? = null
    /**
     * Only its userId goes into an issue; while loadUser has not answered, the id is sent as null.
     */
    private var user: UserModel? = null

    private var reason: ReasonsContainer.Reason? = null
    private var reasonDetail: ReasonsContainer.Reason.ReasonDetail? = null
    private var selectedLocal: SendIssue.Issue.IssueLocation? = null
    private var selectedFile: Uri? = null
    private var contact = SendIssue.Contact(null, null, null, null)

    /** The reason and detail the screen was opened for, chosen once the tree arrives. */
    private var categoryId: String? = null
    private var subcategoryId: String? = null

    /** Set when the user left to verify their phone; the details are read again on return. */
    private var pendingRefresh = false

    /**
     * Ids passed in win over the followed-up issue's own reason and detail. The previous reason,
     * detail and local are cleared before the three loads start.
     */
    fun loadLocals(category: String?, subcategory: String?, contactInfo: String?, issue: SendIssue.Issue?) {
        categoryId = category ?: issue?.reason?.id
        subcategoryId = subcategory ?: issue?.reasonDetail?.id?.toString()
        reason = null
        reasonDetail = null
        selectedLocal = null
        view.startLoading()
        view.showProgress()
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
        getContactIssuesTreeInteractor.setOptions(useCache = true, forceRefresh = false)
        execute(getContactIssuesTreeInteractor, ::onIssuesTreeRetrieved)
        loadUser()
    }

    private fun onLocalsRetrieved(result: LocalsResult) {
        locals = result.locals
        // Position 0 is the hint and the last one is the other-local entry, so n locals give n + 2
        // entries; a local with no name shows as empty text.
        val options = mutableListOf(stringsProvider.getString(R.string.help_issueForm_hint_local))
        options.addAll(locals.map { it.name.orEmpty() })
        options.add(stringsProvider.getString(R.string.help_issueForm_otherLocal))
        // With a single local it is chosen already.
        view.showPage(options, if (locals.size == 1) 1 else 0)
    }

    private fun onIssuesTreeRetrieved(tree: ReasonsContainer) {
        view.hideProgress()
        contactTree = tree
        view.showCategory(tree)
        val names = mutableListOf(stringsProvider.getString(R.string.help_issueForm_hint_reason))
        names.addAll(tree.getReasonNames().orEmpty())
        view.showErrors(names)
        // The position of the reason asked for, after the hint; 0 leaves the hint.
        val index = (0 until names.size - 1).firstOrNull { tree.getReason(it)?.id == categoryId }
        // If the tree's reasons are A, B and C and categoryId matches C (index 2), position 3 is
        // selected, past the hint; with no match the hint stays.
        if (index != null) view.setTitleResource(index + 1)
    }

    private fun loadUser() {
        getUserInteractor.setForceRefresh(false)
        // Each answer replaces the whole contact with the profile details, dropping names set
        // through setFirstName or setLastName.
        execute(getUserInteractor, { result: UserModel ->
            user = result
            contact = SendIssue.Contact(result.name, result.lastname, result.phone, result.email)
            view.showContactForm(result.name, result.lastname, result.phone, result.email)
        })
    }

    /**
     * Changes only the draft contact; submitIssue builds the contact it sends from its own
     * arguments.
     */
    fun setFirstName(name: String) {
        contact = contact.copy(name = name)
    }

    fun setLastName(lastName: String) {
        contact = contact.copy(lastName = lastName)
    }

    /** The phone is verified in the profile; the details are read again when the user is back. */
    fun markPendingRefresh() {
        pendingRefresh = true
        view.hideSplash()
    }

    fun refreshIfPending() {
        if (pendingRefresh) {
            // Cleared before the load, so a second return does not read the user again.
            pendingRefresh = false
            loadUser()
        }
    }

    /** The profile screen came back after a change: the user's details are read again. */
    fun onRequestCompleted() = loadUser()

    /** A local of the list (position after the hint), or the last entry to type another one in. */
    fun selectLocal(position: Int) {
        // getOrNull gives null for index -1 and for indexes past the list, and both lead to the
        // manual local. With 2 locals, position 3 is the other-local entry: index 2 is out of
        // range, so the local is typed in.
        val local = locals.getOrNull(position - 1)
        if (local != null) {
            selectedLocal = SendIssue.Issue.IssueLocation.fromLocal(local)
            view.showProgress()
            view.showOffline()
        } else {
            selectedLocal = SendIssue.Issue.IssueLocation.fromManual()
            view.showEmptyState()
        }
    }

    /** The local spinner went back to its hint. */
    fun onFormVisible() {
        selectedLocal = null
        view.showProgress()
        view.showOffline()
    }

    /** A reason of the tree (position after the hint, which is no reason): its FAQ link and its details. */
    fun selectReason(position: Int) {
        // Position 0 or a missing tree clears the reason. The detail is cleared either way, and
        // with no reason the method returns before any view call.
        reason = if (position > 0) contactTree?.getReason(position - 1) else null
        reasonDetail = null
        val selected = reason ?: return
        // lowercase() uses no locale rules (Locale.ROOT), so the result is the same on every
        // device.
        view.showAlert(selected.id.orEmpty(), selected.name?.lowercase().orEmpty())
        val details = mutableListOf(stringsProvider.getString(R.string.help_issueForm_hint_reasonDetail))
        details.addAll(selected.getReasonTypeSubtitles().orEmpty())
        view.showSuggestions(details)
        view.navigateBack()
        // Applied once: subcategoryId is cleared after its position is passed on, so picking this
        // reason again later preselects nothing. A non-numeric id reaches indexOfReasonType as
        // null.
        if (selected.id == categoryId && subcategoryId != null) {
            view.showBadge(selected.indexOfReasonType(subcategoryId?.toIntOrNull()))
            subcategoryId = null
        }
    }

    /** The reason spinner went back to its hint: no reason, no detail, no detail fields. */
    fun clearLocalSelection() {
        // Clears only the reason and detail; selectedLocal stays as it is.
        reason = null
        reasonDetail = null
        view.showAlert("", "")
        view.startLoading()
        resetDetailFields()
    }

    /** A detail of the chosen reason (position after the hint, which is no detail) and the fields it asks for. */
    fun selectIssue(position: Int) {
        // The detail is read from the reason chosen last. With no reason, or at position 0, the
        // detail fields are reset and the method ends there.
        reasonDetail = if (position > 0) reason?.getReasonType(position - 1) else null
        val detail = reasonDetail ?: return resetDetailFields()
        // Each of the three fields gets one of two view calls, so a switch to another detail
        // replaces whatever the previous detail set.
        detail.hint?.let { view.showMessage(it) } ?: view.clearSearch()
        val label = detail.sectionLabel
        if (label != null) {
            view.openUrl(detail.sectionPlaceholder.orEmpty(), label)
        } else {
            view.finishScreen()
        }
        if (detail.qualityForm == true) view.showRetry() else view.refreshList()
    }

    /** The detail spinner went back to its hint. */
    fun resetFormFlags() {
        reasonDetail = null
        resetDetailFields()
    }

    /**
     * Used by every path that ends with no detail: the reason hint, the detail hint, or a detail
     * position with nothing behind it.
     */
    private fun resetDetailFields() {
        view.clearSearch()
        view.dismissDialog()
        view.finishScreen()
        view.refreshList()
    }

    fun setAttachment(uri: Uri) {
        selectedFile = uri
        view.showTitle(fileManager.getFileName(uri))
    }

    fun clearDraft() {
        selectedFile = null
        view.clearResults()
    }

    /**
     * Sends the query: the section text only when its field is shown, the quality fields only when
     * the quality section is, and the typed-in local only when the manual section is.
     */
    fun submitIssue(
        comments: String,
        blockingComment: String,
        isVisibleTextDetail: Boolean,
        isVisibleTextLocal: Boolean,
        isVisibleQuality: Boolean,
        reference: String,
        format: String,
        brand: String,
        lot: String,
        textDate: String,
        number: String,
        quantity: String,
        name: String,
        lastName: String,
        email: String,
        phone: String,
        localName: String,
        localNif: String,
        localAddress: String,
        localZipCode: String
    ) {
        // The visibility flags decide which typed values travel, and a hidden field sends null
        // even when it holds text. A quantity of "2.5" is sent as 2.5 only while the quality
        // section shows, and unparsable text becomes null. With the manual section shown, the
        // chosen local goes as null and the typed one is built; blockingComment and the attachment
        // always go.
        val issue = SendIssue.Issue(
            SendIssue.UserContactModel(name, lastName, email, phone, user?.userId),
            reason,
            reasonDetail,
            if (isVisibleTextDetail) comments else null,
            if (isVisibleQuality) reference else null,
            if (isVisibleQuality) format else null,
            if (isVisibleQuality) brand else null,
            if (isVisibleQuality) lot else null,
            if (isVisibleQuality) textDate else null,
            if (isVisibleQuality) number else null,
            if (isVisibleQuality) quantity.toFloatOrNull() else null,
            if (isVisibleTextLocal) null else selectedLocal,
            if (isVisibleTextLocal) {
                SendIssue.Issue.IssueLocation.Manual(localName, localNif, localAddress, localZipCode)
            } else null,
            blockingComment,
            selectedFile
        )
        // The contact sent is built from the typed fields and kept as the draft.
        contact = SendIssue.Contact(name, lastName, phone, email)
        view.showProgress()
        sendContactIssueInteractor.setIssueData(SendIssue(issue, contact))
        execute(sendContactIssueInteractor, { _: HelpIssueResult ->
            view.hideProgress()
            // Reports the local, reason and detail read from the issue that was sent, not from the
            // presenter's fields, which later selections may already have changed.
            view.showProductDetail(issue.selectedLocal, issue.reason, issue.reasonDetail)
            // The form starts again for a new query.
            view.hideKeyboard4()
        })
    }
}
