/*
 * Loads the solutions catalog in two chained steps and drives SolutionsView from the result.
 * openRoute and onRetry store an optional route and start loading. The cached locals come first;
 * the first local sets the view's refreshing flag and the local id used for the catalog request.
 * Every failure kind of the catalog request leads to the empty state. A loaded catalog is kept in
 * a lateinit field for the open* methods, so those methods throw if they are called before any
 * catalog has loaded.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions

import app.model5.Catalog
import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetSolutionUseCase
import app.model6.LocalsResult

class SolutionsPresenter(
  private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
  private val getSolutionsInteractor: GetSolutionUseCase<Catalog>
) : BasePresenter<SolutionsView>() {

    private var section: SolutionSection = SolutionSection.AVAILABLE
    private lateinit var solutionsCollection: Catalog
    /**
     * Route to open once the next catalog arrives. It is cleared after being handled.
     */
    private var pendingRoute: SolutionCategory? = null

    override fun onCleared() {

    }

    private fun showInitialState() {
        view.hideLoading()
        view.showEmpty()
    }

    fun openRoute(pendingRoute: SolutionCategory?) {
        this.pendingRoute = pendingRoute
        loadSolutions()
    }

    fun openAvailableSolution(solutionId: String) {
        solutionsCollection
          .availableById(solutionId)
          .also { view.showSolution(it, false) }
    }

    fun openContractedSolution(solutionId: String) {
        solutionsCollection
          .contractedById(solutionId)
          .also { view.showSolution(it, true) }
    }

    private fun loadSolutions() {
        view.showLoading()
        view.hideLoading()
        getCachedLocalsInteractor.setEnabled(true)
        execute(
          getCachedLocalsInteractor,
          this::onLocalsRetrievedForSolutionSearch
        )
    }

    fun onRetry() {
        // Retrying from the contracted tab builds a CONTRACTED route, so after reloading the pager
        // switches back to page 1. Retrying from the available tab opens no route.
        pendingRoute = when (section) {
            SolutionSection.AVAILABLE -> null
            SolutionSection.CONTRACTED ->
            SolutionCategory(
                SolutionCategory.SolutionType.CONTRACTED
            )
        }
        loadSolutions()
    }

    fun setSection(section: SolutionSection) {
        this.section = section
    }

    fun openHiredSolution(solutionId: String) {
        solutionsCollection
          .contractedById(solutionId)
          .also { view.showSolution(it, true) }
    }

    private fun openCategory(category: String) {

    }

    /**
     * The id is looked up in both lists. If it is found in both, showSolution runs twice,
     * available first.
     */
    private fun openSolutionDetail(id: String) {
        solutionsCollection
          .availableByIdOrNull(id)
          ?.also { view.showSolution(it, false) }
        solutionsCollection
          .contractedByIdOrNull(id)
          ?.also { view.showSolution(it, true) }
    }

    private fun onLocalsRetrievedForSolutionSearch(localsResult: LocalsResult) {
        view
          .setRefreshing(localsResult.firstLocal?.showBot ?: true)
        getSolutionsInteractor
          .setLocalId(localsResult.firstLocalId)
        // Each error callback calls onSolutionsRetrieved with no argument, so its null default
        // takes the empty-state branch.
        execute(
          getSolutionsInteractor,
          ::onSolutionsRetrieved,
          noConnection = { onSolutionsRetrieved() },
          onApiError =  { onSolutionsRetrieved() },
          onTokenError =  { onSolutionsRetrieved() },
          genericError =  { onSolutionsRetrieved() }
        )
    }

    private fun onSolutionsRetrieved(solutionsModel: Catalog? = null) {
        if (solutionsModel != null) {
            solutionsCollection = solutionsModel
            view.showSolutions(
              solutionsModel.categories,
              solutionsModel.contractedCategories.orEmpty()
            )
            // The route is handled after showSolutions so that the pager pages already exist. A
            // CATEGORY_LIST or SOLUTION_DETAIL route without an extra does nothing, but it is
            // still cleared.
            pendingRoute?.let {
                when (it.destination) {
                    SolutionCategory.SolutionType.CATEGORY_LIST ->
                        it.extra?.let { id ->
                            openCategory(id)
                            view.hideLoading()
                        }
                    SolutionCategory.SolutionType.SOLUTION_DETAIL ->
                        it.extra?.let { id ->
                            openSolutionDetail(id)
                            view.hideLoading()
                        }
                    SolutionCategory.SolutionType.CONTRACTED -> {
                        view.showError()
                        view.hideLoading()
                    }
                }
                // Clearing the route keeps a later reload without openRoute from opening the same
                // destination again.
                pendingRoute = null
            }
            view.hideLoading()
        } else {
            showInitialState()
            // Pages are rebuilt with empty lists behind the placeholder that showEmpty just
            // showed, and the pager stays hidden.
            view.showSolutions(emptyList(), emptyList())
        }
    }

    enum class SolutionSection {
        AVAILABLE, CONTRACTED
    }
}
