/*
 * Shows a form for reporting an issue of a given type at a given local, sends it through the
 * presenter and confirms success with a dialog. The caller builds the intent with getIntent.
 * onCreate wires the views and hands the issue and local extras to the presenter. Tapping send
 * logs an analytics event and calls presenter.submitIssue, which reads the typed text back through
 * getIssueTitle and, once the request succeeds, calls this screen's submitIssue to show the
 * dialog. Screenshot permission is reapplied from shared preferences on each resume.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.type.solutions.createissue

import app.common.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import app.ui2.DialogHelper
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import app.model4.Issue
import app.model4.LocalModel
import app.model4.TrackingModel
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar
import common.AnalyticsKeys
import app.common.WindowUtils
import javax.inject.Inject
import es.pelrevia.rentabilibar.R.id as ResourceIds

@AndroidEntryPoint
class CreateIssueActivity : CreateIssueActivityBase(), CreateIssueView, OnClickListener {
    override fun getLayoutResId(): Int = R.layout.activity_create_issue
    /**
     * Lateinit, so it must be assigned before submitIssue runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException when the success dialog is shown.
     */
    lateinit var messageDialog: DialogHelper

    companion object {
        /**
         * These extra keys must match the ones read by issueExtra and localExtra below; with a
         * mismatch both read as null.
         */
        fun getIntent(context: Context, issue: Issue, local: LocalModel): Intent {
            return Intent(context, CreateIssueActivity::class.java).apply {
                putExtra("extra_issues", issue)
                putExtra("extra_local", local)
            }
        }
    }

    /**
     * Getters re-read the intent on every access, so each call yields the current extra, or null
     * when it is missing.
     */
    private val issueExtra: Issue? get() = intent.getParcelableExtra("extra_issues") as Issue?
    private val localExtra: LocalModel? get() = intent.getParcelableExtra("extra_local") as LocalModel?

    @Inject
    lateinit var presenter: CreateIssuePresenter

    /**
     * The preference defaults to false, so screenshots stay disallowed until the flag is stored.
     * It runs in onResume, so a value changed on another screen applies on return.
     */
    private fun applyScreenshotPermission() {
        val preferences = getSharedPreferences("PREFERENCE_NAME", MODE_PRIVATE)
        val allowScreenshot = preferences.getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowScreenshot)
    }

    /**
     * Both calls use safe calls, so a layout without the toolbar skips the title and back action
     * instead of crashing.
     */
    private fun setupToolbar() {
        findViewById<PelreviaToolbar>(ResourceIds.toolbar)?.setSectionTitleRes(R.string.toolbarTitle_issues)
        findViewById<PelreviaToolbar>(ResourceIds.toolbar)?.setBackAction { finish() }
    }

    /**
     * The ticket event is logged before the request starts, so it is recorded even when sending
     * later fails.
     */
    private val onSendClicked = { v: View ->
        AnalyticsTracker.logEvent(
            this@CreateIssueActivity,
            eventTitle = AnalyticsKeys.getEventIncidentGenerateTicket(),
            paramsList = listOf(
                TrackingModel("nombre", issueExtra?.name),
                TrackingModel("", localExtra?.pdvId)
            )
        )

        presenter.submitIssue()
    }

    private fun setupViews() {
        setupToolbar()

        // With no local extra the label is empty rather than null.
        findViewById<TextView>(ResourceIds.localName).apply {
            text = localExtra?.name.orEmpty()
        }

        findViewById<Button>(ResourceIds.sendButton).apply {
            setOnClickListener(onSendClicked)
        }
    }

    /**
     * Also called with a null view by the success dialog's accept button, so the screen closes
     * after RESULT_OK has been set.
     */
    override fun onClick(v: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        presenter.attachView(this)
        // The presenter reads the issue and local only in submitIssue, so they just have to be set
        // before the user taps send.
        presenter.setIssue(issueExtra)
        presenter.setLocal(localExtra)
    }

    override fun onResume() {
        super.onResume()
        applyScreenshotPermission()
    }

    /**
     * Read at submit time and not validated here, so an empty field is sent as an empty title.
     */
    override fun getIssueTitle(): String {
        return findViewById<EditText>(ResourceIds.issueText).text.toString()
    }

    /**
     * Called by the presenter only after the request succeeds. Accepting sets RESULT_OK before
     * finishing so the caller can tell a ticket was created.
     */
    override fun submitIssue() {
        messageDialog.showDialog(this,
            DialogType.SUCCESS, getString(R.string.common_congratulations),
            getString(R.string.issue_sent_title), acceptButtonAction = { setResult(RESULT_OK); onClick(null) })

        AnalyticsTracker.logEvent(
            this@CreateIssueActivity,
            eventTitle = AnalyticsKeys.getEventIncidentGeneratedOk(),
            paramsList = listOf(
                TrackingModel("nombre", issueExtra?.name),
                TrackingModel("", localExtra?.pdvId)
            )
        )
    }
}
