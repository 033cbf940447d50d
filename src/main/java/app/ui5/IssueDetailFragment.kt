/*
 * Shows one issue as a pager of solution pages, one page for each solution of each of its
 * problems, with a close button and a button that opens the create-issue screen. Arguments from
 * newInstance feed the title, the pages and the analytics. Every screen view, page change and
 * button press logs an analytics event naming the issue and the selected local's pdvId. When the
 * create screen returns RESULT_OK, the onSuccessAction set by the caller runs.
 */
package app.ui5

import app.ui.common.BaseFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.Issue
import app.model4.LocalModel
import app.model4.Problem
import app.model4.TrackingModel
import app.navigation2.Navigator
import com.google.android.material.tabs.TabLayout
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ViewPagerForScroll
import es.pelrevia.rentabilibar.presentation.home.solutions.SolutionsPagerAdapter

class IssueDetailFragment : BaseFragment() {
    // region DI

    lateinit var navigator: Navigator

    //endregion

    //region Parameters

    private val extraLocal: LocalModel?
        get() = arguments?.getParcelable(EXTRA_LOCAL)

    private val extraIssue: Issue?
        get() = arguments?.getParcelable(EXTRA_ISSUE)

    /**
     * One-based: a stored position of 2 gives 3, and with no arguments the value is null.
     */
    private val solutionNumber: Int?
        get() = (arguments?.getInt(EXTRA_ISSUE_POSITION))?.plus(1)

    //endregion

    // region Overrides

    override fun getLayoutResId(): Int = R.layout.fragment_issue

    //endregion

    //region Class properties

    private var issue: Issue? = null

    /**
     * A no-op unless the owner assigns it; it runs only on a successful create-issue result.
     */
    var onSuccessAction: () -> Unit = {}

    //endregion

    //region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once from the arguments; bindViews and the analytics events use this copy.
        issue = extraIssue

        bindViews()
    }

    //endregion

    //region Private

    private fun bindViews() {
        // Copied to a local so the null check smart-casts for the lines below.
        val issue = this.issue
        if (issue != null) {
            requireView().findViewById<TextView>(ResourceIds.tvIssueTitle).text = (issue.name)
            setupPager(issue.problems)
        }
        requireView().findViewById<Button>(ResourceIds.btnClose).setOnClickListener {
            onCloseClicked(it)
        }
        requireView().findViewById<Button>(ResourceIds.btnCreateIssue).setOnClickListener { onSolutionClicked(it) }
    }

    /**
     * Logs the solved-OK event, then leaves this screen by popping the back stack.
     */
    private fun onCloseClicked(view: View) {
        sendAnalytics(true)
        fragmentManager?.popBackStack()
    }

    /**
     * Logs the solved-KO event first; the create screen opens only while the fragment has a
     * context.
     */
    private fun onSolutionClicked(view: View) {
        sendAnalytics(false)
        context?.let {
            navigator.openCreateIssue(fragment = this, issueExtra = extraIssue, localExtra = extraLocal)
        }
    }

    // An incident sent from the create screen runs the action the list set (closes this detail)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, or a cancelled result, leave the screen untouched.
        if (requestCode == Navigator.RC_CREATE_ISSUE && resultCode == Activity.RESULT_OK) onSuccessAction()
    }

    private fun setupPager(problems: List<Problem>?) {
        val solutionsPagerAdapter = SolutionsPagerAdapter(childFragmentManager)

        // Pages are flattened in problem order. Problems with 2 and 3 solutions give 5 pages, each
        // a ProblemFragment carrying its problem and a solution index counted from 0.
        problems?.forEach { problem ->
            problem.solutions?.indices?.forEach { index ->
                solutionsPagerAdapter.addFragment(
                    ProblemFragment.newInstance(problem, index), "")
            }
        }

        val viewPagerForScroll: ViewPagerForScroll = requireView().findViewById(ResourceIds.vpSolutions)
        viewPagerForScroll.adapter = solutionsPagerAdapter
        // The tab indicator is wired only when there is more than one page to switch between.
        if (solutionsPagerAdapter.count > 1) {
            val tabLayout: TabLayout = requireView().findViewById(ResourceIds.tabIndicator)
            tabLayout.setupWithViewPager(viewPagerForScroll, true)
        }

        activity?.let {
            // The first event numbers the solution from the issue's position argument, not from
            // the pager page.
            var issueName = "${issue?.name} / solucion ${solutionNumber}"
            var pkId = extraLocal?.pdvId

            AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventIncidentDetail(), paramsList = listOf(
                TrackingModel("nombre", issueName),
                TrackingModel("pk_id", pkId),
            ))
        }

        viewPagerForScroll.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // The position counts across the flattened pages. With 2 and 3 solutions, the fourth
            // page (position 3) is logged as solucion 4.
            override fun onPageSelected(position: Int) {
                // Solución que se está visualizando (empezando desde 1)
                val solutionIndex = position + 1

                activity?.let {
                    var issueName = "${issue?.name} / solucion ${solutionIndex}"

                    AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventIncidentDetail(), paramsList = listOf(
                        TrackingModel("nombre", issueName),
                        TrackingModel("pk_id", extraLocal?.pdvId),
                    ))
                }
            }
        })
    }

    private fun sendAnalytics(isCloseIncident: Boolean) {
        val activity = activity

        // True logs the solved-OK event with the numbered solution; false logs the solved-KO event
        // with the bare issue name.
        when (isCloseIncident) {
            true -> {
                activity?.let {
                    val issueName = "${issue?.name} / solucion ${solutionNumber}"

                    AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventIncidentSolvedOk(), paramsList = listOf(
                        TrackingModel("nombre", issueName),
                        TrackingModel("pk_id", extraLocal?.pdvId)
                    ))
                }
            } else -> {
                activity?.let {
                    AnalyticsTracker.logEvent(it, eventTitle = AnalyticsKeys.getEventIncidentSolvedKo(), paramsList = listOf(
                        TrackingModel("nombre", issue?.name.toString()),
                        TrackingModel("pk_id", extraLocal?.pdvId)))
                }
            }
        }
    }

    //endregion

    //region Static

    companion object {
        /**
         * Persistance keys
         */
        private const val EXTRA_LOCAL = "extra_local"
        private const val EXTRA_ISSUE = "extra_issues"
        private const val EXTRA_ISSUE_POSITION = "extra_issue_position"

        /**
         * Return a new instance of the fragment
         *
         * @param issue          Issue to show
         * @param local          Local selected
         * @param issuePosition  Position of the issue
         *
         * @return new instance of [IssueDetailFragment]
         */
        fun newInstance(issue: Issue, local: LocalModel?, issuePosition: Int) =
            IssueDetailFragment().apply {
                // Issue, local and position travel in the arguments bundle, so they survive
                // fragment re-creation.
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ISSUE, issue)
                    putParcelable(EXTRA_LOCAL, local)
                    putInt(EXTRA_ISSUE_POSITION, issuePosition)
                }
            }
    }

    //endregion
}
