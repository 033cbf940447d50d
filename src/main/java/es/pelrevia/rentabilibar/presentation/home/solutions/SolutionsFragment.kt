/*
 * Runs a two-page solutions pager, with available solutions on page 0 and contracted solutions on
 * page 1. It passes taps and page changes to the presenter and shows whatever state the presenter
 * sends back. onViewCreated binds the layout, attaches itself to the presenter and starts loading
 * with the route taken from the "autoOpenAt" argument. The presenter then calls setRefreshing,
 * showSolutions, showEmpty, showError or showSolution. The companion-held pendingSolution lets
 * other code request a route, which onResume replays.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.binding.SolutionsBinding
import app.model5.CategoryTreeModel
import app.model5.SolutionModel
import app.view.ext.hide
import app.view.ext.show
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.home.solutions.available.AvailableSolutionsFragment
import es.pelrevia.rentabilibar.presentation.home.solutions.contracted.ContractedSolutionsFragment
import app.common.AnalyticsEncoder
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import javax.inject.Inject
import app.navigation2.Navigator

class SolutionsFragment : SolutionsFragmentBase(), SolutionsView {
    @Inject lateinit var presenter: SolutionsPresenter
    @Inject lateinit var navigator: Navigator
    lateinit var binding: SolutionsBinding
    /**
     * Set by setRefreshing as the inverse of its flag, and read only when pages are built, so a
     * change after showSolutions has no effect until the next build.
     */
    private var solutionsHidden: Boolean = false

    private fun setupPages(pagerSolutions: ViewPager, categories: List<CategoryTreeModel>?, contractedCategories: List<CategoryTreeModel>?) {
        val adapter = SolutionsPagerAdapter(childFragmentManager)
        val availableFragment = AvailableSolutionsFragment
          .newInstance(categories, solutionsHidden).also { fragment ->
            fragment.setOnStringSelected { presenter.openAvailableSolution(it) }
          }
        // When contracted categories are null, no adapter is attached at all. The presenter passes
        // non-null lists in both of its branches, so in practice both pages are added.
        if (contractedCategories != null) {
            val contractedFragment = ContractedSolutionsFragment.newInstance(contractedCategories)
                .also { fragment ->
                    fragment.setOnTitleClick { presenter.openContractedSolution(it) }
                    fragment.setOnSubtitleClick { presenter.openHiredSolution(it) }
                }
            // Order matters: the available page is index 0 and the contracted page is index 1, and
            // both pageChangeListener and showError rely on these indices.
            adapter.addFragment(availableFragment, getString(R.string.issue_solutions))
            adapter.addFragment(contractedFragment, getString(R.string.solutions_hired_lower))
            pagerSolutions.adapter = adapter
            // Removing before adding keeps a repeated showSolutions call from registering the same
            // listener twice.
            pagerSolutions.removeOnPageChangeListener(pageChangeListener)
            pagerSolutions.addOnPageChangeListener(pageChangeListener)
        }
    }

    private val pageChangeListener =
      object : ViewPager.OnPageChangeListener {
          override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
          ) = Unit

          // Only position 1 maps to CONTRACTED, and every other position maps to AVAILABLE. The
          // presenter keeps this section so that onRetry can reopen the same tab.
          override fun onPageSelected(position: Int) {
              presenter.setSection(
                if (position == 1) {
                    SolutionsPresenter.SolutionSection.CONTRACTED
                } else {
                    SolutionsPresenter.SolutionSection.AVAILABLE
                }
              )
          }

          override fun onPageScrollStateChanged(state: Int) = Unit
      }

    override fun getLayoutResId(): Int = R.layout.fragment_solutions

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun retry() {
        presenter.onRetry()
    }

    override fun onResume() {
        super.onResume()
        // A code containing "contracted_list" opens the contracted tab. Any other value is opened
        // as a solution-detail route with that value as the code.
        pendingSolution?.let { code ->
            if (code.contains("contracted_list")) {
                presenter.openRoute(
                  SolutionCategory(SolutionCategory.SolutionType.CONTRACTED)
                )
            } else {
                presenter.openRoute(
                  SolutionCategory(SolutionCategory.SolutionType.SOLUTION_DETAIL, code)
                )
                pendingSolution = "fromHired"
            }
        }
    }

    override fun showSolutions(categories: List<CategoryTreeModel>?, contractedCategories: List<CategoryTreeModel>?) {
        setupPages(binding.viewPagerSolutions, categories, contractedCategories)
        // Runs after setupPages so the tabs are built from the adapter that was just attached.
        binding.tabSolutions.setupWithViewPager(binding.viewPagerSolutions)
    }

    override fun setRefreshing(refreshing: Boolean){
        // The presenter passes the first local's showBot, defaulting to true, so showBot true
        // gives solutionsHidden false.
        solutionsHidden = !refreshing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SolutionsBinding.bind(view)
        // The view is attached first because openRoute calls view methods straight away. A missing
        // or null argument still loads solutions, just with no route to open.
        presenter.attachView(this)
        presenter.openRoute(
          arguments?.getParcelable("autoOpenAt")
        )
    }

    override fun showEmpty() {
        // Shows the placeholder and hides the pager. The button reloads through presenter.onRetry,
        // the same path as retry().
        binding.errorPlaceHolder.apply {
            root.show()
            binding.viewPagerSolutions.hide()
            textNoDataDescription.text = getString(R.string.solutions_available_errorText)
            btnGoSolutions.text = getString(R.string.common_loadAgain)
            btnGoSolutions.setOnClickListener { presenter.onRetry() }
        }
    }

    override fun hideLoading() {
        with(binding.errorPlaceHolder) {
            // Hides the placeholder only when it is currently visible; any other visibility is
            // left unchanged.
            if (root.visibility == View.VISIBLE) {
                root.hide()
            }
        }
    }

    override fun showError() {
        // The presenter calls this for a CONTRACTED route. It logs the list screen view, then
        // switches the pager to page 1, the contracted tab.
        openSolutionList("solicitadas")
        binding.viewPagerSolutions.currentItem = 1

    }

    override fun showSolution(solution: SolutionModel, contracted: Boolean) {
        // Nothing opens while the fragment is not attached to an activity.
        activity?.let { it.run { navigator.openSolutionDetail(this, solution, false) } }
    }

    private fun openSolutionList(listType: String) {
        activity?.let {
            // Logs only while attached to an activity. The modal path ends with the list type, so
            // "solicitadas" gives "/soluciones/solicitadas".
            AnalyticsTracker.logScreenView(
                context = it,
                screenTitle = "soluciones listado",
                screenModal = "/soluciones/$listType",
                reference = "soluciones/listado",
                params = bundleOf(AnalyticsKeys.getKeyCategory() to AnalyticsEncoder.normalizeKey("Ver todo")),
            )
        }
    }

    companion object {
        // Solution code to open the next time the screen resumes
        var pendingSolution : String? = null

        /**
         * The route is stored under "autoOpenAt" and read back in onViewCreated to open it once
         * solutions load.
         */
        fun newInstance(autoOpenAt: SolutionCategory?) =
          SolutionsFragment()
            .apply {
                arguments = Bundle().apply { putParcelable("autoOpenAt", autoOpenAt) }
            }
    }
}
