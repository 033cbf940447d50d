/*
 * Shows the issues in progress for the selected location, taken from the launching intent, and
 * forwards row removals to its presenter. onCreate hands the intent's issue list to the injected
 * presenter, prepares the toolbar and RecyclerView, then attaches itself. The presenter answers
 * through showIssues, which installs a new IssuesAdapter, with this activity passed in, each time.
 * The selected location, also read from the intent, fills the toolbar text and tags the analytics
 * event sent on every resume.
 */
package es.pelrevia.rentabilibar.presentation.home.issues.progress

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import common.AnalyticsKeys
import app.common.AnalyticsTracker

import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.PelreviaToolbar

import app.issues.InjectableScreen
import app.issues.IssuesAdapter

import javax.inject.Inject

import app.model4.LocalModel
import app.model4.PendingIssueModel
import app.model4.TrackingModel

class IssuesInProgressActivity : IssuesInProgressActivityBase(), IssuesInProgressView,
    InjectableScreen {

    @Inject
    lateinit var presenter: IssuesInProgressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // presenter is read right after this call, so it must be injected by then or the lateinit
        // access throws. Issues are set and views prepared before attaching, so both are ready
        // when the presenter first shows the list.
        super.onCreate(savedInstanceState)
        presenter.setIssues(intent.getParcelableArrayListExtra("extra_issues_in_progress"))
        setupViews()
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        // pk_id carries the location's pdvId, or null when the intent holds no selected location.
        AnalyticsTracker.logEvent(this, eventTitle = AnalyticsKeys.getEventIncidentListOngoing(),
            paramsList = listOf(TrackingModel("pk_id", getSelectedLocal()?.pdvId)))
    }

    private fun getSelectedLocal(): LocalModel? {
        return intent.getParcelableExtra("extra_local_selected")
    }

    private fun setupViews() {
        val toolbar: PelreviaToolbar? = findViewById(R.id.toolbar)
        toolbar?.let {
            it.setBackAction { this@IssuesInProgressActivity.finish() }
            it.setSectionTitleRes(R.string.toolbarTitle_issues)
        }
        val local: LocalModel? = getSelectedLocal()
        findViewById<TextView>(R.id.toolbar_location_intro).text = local?.name ?: ""
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val dividerDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.rv_divider)
        // If the divider drawable can't be loaded, the method returns here and leaves the layout
        // manager, animator, fixed size and divider unset.
        if (dividerDrawable == null) {
            return
        }
        dividerItemDecoration.setDrawable(dividerDrawable)
        findViewById<RecyclerView>(R.id.issues_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.issues_rv).itemAnimator = DefaultItemAnimator()
        findViewById<RecyclerView>(R.id.issues_rv).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.issues_rv).addItemDecoration(dividerItemDecoration)
    }

    override fun showIssues(issueList: List<PendingIssueModel>?) {
        val adapter = IssuesAdapter(issueList, this)
        findViewById<RecyclerView>(R.id.issues_rv).adapter = adapter
    }

    override fun getLayoutResId(): Int = R.layout.activity_issues_inprogress

    override fun onRemoveIssueRequested(idIssue: String) {
        presenter.removeIssue(idIssue)
    }
}
