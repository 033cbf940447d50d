/*
 * Renders the loans screen from a view model's state. LoansScreen reads `uiState` once per
 * composition and turns navigation, analytics and activity actions into callbacks. LoansContent
 * takes only plain values and those callbacks, and draws a header sheet followed by one of three
 * bodies: a loading overlay, a disabled-section notice, or a two-tab pager of formalised and
 * pending loans. Tapping a loan opens a web view when the loan has a URL, and the detail route
 * otherwise.
 */
package es.pelrevia.rentabilibar.ui.loans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.destinations.LoanDetailDestination
import app.destinations.WebViewDestination
import app.loan.LoanModel
import app.loan.StepModel
import app.loan.StepsModel
import app.ui.manager.LoanList
import app.model6.LocalsResult
import app.navigation2.Navigator as AppNavigator
import app.ui.buttons.EmptyState
import app.ui.buttons.showValidationSheet
import app.ui.buttons.TabRow as PelreviaTabPager
import app.loading.WhiteLoadingOverlay
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import es.pelrevia.rentabilibar.R

@Composable
fun LoansScreen(
    model: LoansViewModel = hiltViewModel(),
    navigator: DestinationsNavigator
) {
    // The cast throws if the composition is not hosted in a FragmentActivity. The activity is used
    // for the local selector dialog, for finishing the screen and as the analytics context.
    val activity = LocalContext.current as FragmentActivity
    // Every callback below captures this snapshot, so a tap uses the locals and steps from the
    // latest composition.
    val state = model.uiState

    // For analytics, tab index 1 logs the pending path with the pending count as total. Any other
    // index logs the formalized path with the formalised count. For example, index 0 with 3
    // formalised loans logs a total of 3.
    LoansContent(
        loading = state.loading,
        hasLoansSection = state.hasLoansSection,
        localsResult = state.localsResult,
        pending = state.pending,
        formalised = state.formalised,
        steps = state.steps,
        onRetry = { AppNavigator().showLocalSelectorDialog(activity) { model.loadLocals() } },
        onBack = { activity.finish() },
        onItemClick = { loan ->
            if (loan.hasUrl) {
                // A loan with a URL goes straight to the web view and never reaches the detail
                // route.
                navigator.navigate(WebViewDestination.buildRoute(loan.url))
            } else {
                // The detail route carries the current local's name, every step and the selected
                // local's business manager, which may be null when no local is selected.
                navigator.navigate(
                    LoanDetailDestination.buildRoute(
                        loan,
                        state.localsResult.firstLocalName,
                        StepsModel(state.steps),
                        state.localsResult.firstLocal?.businessManager
                    )
                )
            }
        },
        showError = state.showError,
        onTabIndex = { index ->
            AnalyticsTracker.logScreenView(
                context = activity,
                screenTitle = AnalyticsKeys.getScreenLoans(),
                screenModal = AnalyticsKeys.getPathLoans() + (index.takeIf { it == 1 }
                    ?.run { AnalyticsKeys.getPathPending() }
                    ?: AnalyticsKeys.getPathFormalized()),
                reference = AnalyticsKeys.getScreenLoansList(),
                params = bundleOf(
                    AnalyticsKeys.getKeyTotal() to
                        (index.takeIf { it == 1 }?.let { state.pending }?.size
                            ?: state.formalised.size)
                )
            )
        }
    )
}

/**
 * Stateless body of the screen. Every action goes out through the callbacks, and each one defaults
 * to a no-op.
 */
@Composable
private fun LoansContent(
    loading: Boolean,
    hasLoansSection: Boolean,
    localsResult: LocalsResult,
    pending: List<LoanModel>,
    formalised: List<LoanModel>,
    steps: List<StepModel>,
    onRetry: () -> Unit = {},
    onBack: () -> Unit = {},
    onItemClick: (LoanModel) -> Unit = {},
    showError: Boolean,
    onTabIndex: (Int) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // The header is drawn in every state, including while loading, so the local selector and
        // back action stay reachable.
        showValidationSheet(
            title = stringResource(R.string.loans_title),
            setLocal = localsResult,
            onDownClick = onRetry,
            onBackClick = onBack
        )
        // Loading is checked first, so a disabled loans section is only shown after loading ends.
        if (loading) {
            WhiteLoadingOverlay.Content()
        } else if (!hasLoansSection) {
            EmptyState(
                image = R.drawable.ic_buidling,
                title = R.string.common_sorry_title,
                body = R.string.loans_optionDisabled_title
            )
        } else {
            // Tab 0 is formalised and tab 1 is pending, matching the order of the titles. For
            // example, an empty formalised list with 2 pending loans opens on tab 1.
            PelreviaTabPager(
                listOf(
                    stringResource(R.string.loans_tab_formalised),
                    stringResource(R.string.loans_tab_pending)
                ),
                // Opens on the pending tab when there are no formalised loans
                if (formalised.isEmpty()) 1 else 0
            ) {
                // The tab analytics call runs as part of composing the tab content, not from a
                // click handler.
                onTabIndex(it)
                Column(modifier = Modifier.fillMaxSize()) {
                    // An error replaces the content of both tabs, whatever the loan lists hold.
                    if (showError) {
                        EmptyState(
                            image = R.drawable.ic_error,
                            title = R.string.noDataPlaceholder_title,
                            body = R.string.myPurchases_errorMessage_cannotLoadSummary
                        )
                    } else if (it == 0 && formalised.isEmpty()) {
                        // Each tab has its own empty message, chosen by the tab index and that
                        // tab's list.
                        EmptyState(
                            image = R.drawable.ic_euro_circle,
                            title = R.string.loans_noFormalisedLoans_title,
                            body = R.string.loans_noFormalisedLoans_subtitle
                        )
                    } else if (it == 1 && pending.isEmpty()) {
                        EmptyState(
                            image = R.drawable.ic_file,
                            title = R.string.loans_noPendingLoans_title,
                            body = R.string.loans_noPendingLoans_subtitle
                        )
                    } else {
                        // Only indexes 0 and 1 render a list; any other index leaves the column
                        // empty.
                        when (it) {
                            0 -> {
                                // Formalised loans are listed without the manager.
                                LoanList(
                                    R.string.loans_formalisedLoans_description,
                                    formalised,
                                    steps,
                                    showManager = false,
                                    onItemClick
                                )
                            }

                            // Pending loans open on tap (with an arrow), formalised ones do not.
                            1 -> {
                                LoanList(
                                    R.string.loans_noFormalisedLoans_description,
                                    pending,
                                    steps,
                                    showManager = true,
                                    onItemClick
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
