/*
 * Screen for one local that lists its issues as cards, with a banner above them that leads to the
 * local's pending issues. newInstance stores the local as a Parcelable argument, and onViewCreated
 * copies it into the presenter before attaching the view. The presenter then fills the subtitle
 * and title, loads both lists, and calls back showCards and showItems. Tapping a card opens a
 * detail fragment in containerIssues; when that fragment succeeds, it pops itself and asks the
 * presenter to reload.
 */
package app.issues2

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.AnalyticsEncoder
import app.model4.Issue
import app.model4.LocalModel
import app.model4.PendingIssueModel
import app.navigation2.Navigator
import app.ui.common.BaseFragment
import app.ui5.IssueDetailFragment
import app.ui5.ServiceIssueDetailFragment
import app.view.ext.hide
import app.view.ext.show
import app.view.ext.showInContainer
import dagger.hilt.android.AndroidEntryPoint
import es.pelrevia.rentabilibar.R
import javax.inject.Inject

@AndroidEntryPoint
class IssueTypeFragment : BaseHiltFragment(), FragmentView {

    @Inject
    lateinit var presenter: IssueTypePresenter
    @Inject
    lateinit var navigator: Navigator

    override fun getLayoutResId(): Int = R.layout.fragment_issues_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local is restored first so the presenter already holds it when attachView runs.
        restoreSelectedType()
        presenter.attachView(this)
    }

    private fun restoreSelectedType() {
        // Without arguments, selectedLocal keeps its current value, which is null on a fresh
        // presenter, and the presenter then requests pending issues with an empty local id.
        if (arguments != null) {
            presenter.selectedLocal = requireArguments().getParcelable(EXTRA_LOCAL_SELECTED)
        }
    }

    /**
     * Reads the local from the arguments on each access; in this screen it supplies only the pdvId
     * used in the title analytics.
     */
    private val selectedLocalArgument: LocalModel?
        get() {
            return arguments?.getParcelable(EXTRA_LOCAL_SELECTED)
        }

    override fun showCards(issues: List<Issue>) {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(context)
        // The divider is added only when the list has no decoration yet, because showCards runs on
        // every refresh and would otherwise stack one more divider each time.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // A new adapter is built on each call over the given list, and its click lambda passes the
        // issue and its row position on to showIssueDetail.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = IssueAdapter(issues) { issue: Issue, position: Int ->
            showIssueDetail(issue, position)
        }
    }

    private fun onPendingIssuesClick(pendingIssues: ArrayList<PendingIssueModel>) {
        if (activity != null) {
            navigator.openIssuesInProgress(requireActivity(), presenter.selectedLocal, pendingIssues)
        }
    }

    private fun showIssueDetail(issue: Issue, position: Int) {
        // Only the ISSUE and SERVICE categories open a detail screen; any other category returns
        // here, so tapping that card does nothing.
        val fragment: BaseFragment = when (issue.category) {
            Issue.Category.ISSUE -> {
                IssueDetailFragment.newInstance(issue, presenter.selectedLocal, position).apply {
                    // Runs on the detail fragment once its incident is sent: leave it, then reload this list
                    onSuccessAction = {
                        fragmentManager?.popBackStack()
                        this@IssueTypeFragment.presenter.refresh()
                    }
                }
            }

            Issue.Category.SERVICE -> {
                ServiceIssueDetailFragment.newInstance(issue, presenter.selectedLocal).apply {
                    // Runs on the detail fragment: close it, leave it, then reload this list
                    onSuccessAction = {
                        activity?.let { presenter.close(it) }
                        fragmentManager?.popBackStack()
                        this@IssueTypeFragment.presenter.refresh()
                    }
                }
            }

            else -> return
        }
        // The same tag is used for both detail fragments.
        showInContainer(fragment, R.id.containerIssues, "IssueDetailFragment")
    }

    override fun showItems(pendingIssues: ArrayList<PendingIssueModel>) {
        // An empty list hides the banner. Otherwise the button is bound to this exact list and a
        // screen view is logged, once for each call that has pending issues.
        if (pendingIssues.isEmpty()) {
            view?.findViewById<RelativeLayout>(R.id.topContainer)?.hide()
        } else {
            view?.findViewById<Button>(R.id.button)?.setOnClickListener { onPendingIssuesClick(pendingIssues) }
            view?.findViewById<RelativeLayout>(R.id.topContainer)?.show()
            if (activity != null) {
                AnalyticsTracker.logScreenView(requireActivity(), screenTitle = AnalyticsKeys.getScreenIncidentOngoing())
            }
        }
    }

    override fun showTitle(idLocal: String) {
        // The screen path uses the presenter's local id, while the pk id parameter uses the
        // argument's pdvId after AnalyticsEncoder normalizes it; a null pdvId puts a null value in
        // the bundle.
        val idLocalElement = presenter.selectedLocal?.id
        val pdvId = selectedLocalArgument?.pdvId
        if (activity != null) {
            AnalyticsTracker.logScreenView(
                context = requireActivity(),
                screenTitle = "incidencias de barril / tipos",
                screenModal = "/ayuda/gestion-de-incidencias/tipos/${idLocalElement}",
                reference = "incidencias/tipos",
                params = bundleOf(AnalyticsKeys.getKeyPkId() to pdvId?.let(AnalyticsEncoder::normalizeKey)),
            )
        }
    }

    override fun showSubtitle(nameLocal: String) {
        requireView().findViewById<TextView>(R.id.tvLocalName).text = nameLocal
    }

    override fun onResume() {
        super.onResume()
        // Both lists are fetched again whenever the fragment resumes, including when the user
        // comes back to it.
        presenter.refresh()
    }

    companion object {
        private const val EXTRA_LOCAL_SELECTED: String = "extra_local_selected"

        /**
         * The local is stored under EXTRA_LOCAL_SELECTED, the same key that restoreSelectedType
         * and selectedLocalArgument read back.
         */
        fun newInstance(localSelected: LocalModel): IssueTypeFragment {
            val fragment = IssueTypeFragment()

            val extras = Bundle().apply {
                putParcelable(EXTRA_LOCAL_SELECTED, localSelected)
            }

            fragment.arguments = extras

            return fragment
        }
    }
}
