/*
 * Renders the training list screen: it reads state from the view model, reloads formations and
 * locals whenever connectivity becomes available, and passes everything to FormationsContent.
 * Three result recipients handle returns from the filter, detail and course screens. A filter
 * result re-filters the available formations, while a true result from detail or course forces a
 * refresh. The last chosen filter lives in a file-level variable read by the counter, the filter
 * screen and analytics. Item taps and the retry callback check connectivity first and show the
 * no-connection state otherwise.
 */
package ui.formations

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.destinations.CourseHomeDestination
import app.destinations.FormationDetailHomeDestination
import app.destinations.FormationsFiltersHomeDestination
import app.destinations.RefreshKey
import app.formations3.FormationsContent
import app.network4.ConnectivityState
import app.network4.connectivityState
import com.ramcosta.composedestinations.result.NavResult
import errorhandling.errorLaunched
import es.pelrevia.rentabilibar.presentation.home.HomeCallback
import es.pelrevia.rentabilibar.presentation.home.HomeCallbacks
import es.pelrevia.rentabilibar.ui.formations.FormationsViewModel
import filters.FilterModelsBuilder
import filters.FormationsFiltersModel
import app.navigation2.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

// region Composable — delegates UI rendering to FormationsContent

/**
 * Almacena el último FormationsFiltersModel seleccionado.
 */
private var lastResult: FormationsFiltersModel? = null

/**
 * Each recomposition registers the three result recipients again and rebuilds the callbacks, so
 * the lambdas capture the state and isConnected values from that composition.
 */
@Composable
fun FormationsScreen(
    model: FormationsViewModel = hiltViewModel(),
    resultRecipient: ResultRecipient<FormationsFiltersHomeDestination, FormationsFiltersModel>,
    resultRefresh: ResultRecipient<FormationDetailHomeDestination, Boolean>,
    resultCourseRefresh: ResultRecipient<RefreshKey, Boolean>,
    navigator: DestinationsNavigator
) {
    val state = model.state
    val uiState = model.uiState
    val ctx = LocalContext.current
    // A safe cast gives null when the context is not an Activity, and the bottom-sheet and refresh
    // callbacks are then skipped.
    val activity = ctx as? Activity

    val connState by connectivityState()
    // Only the Connected state counts as online; any other connectivity state is treated as
    // offline.
    val isConnected = connState is ConnectivityState.Connected

    // Se ejecuta al entrar y en cada cambio de la conectividad actual
    LaunchedEffect(isConnected) {
        // Keyed on isConnected, this runs on first composition and again each time the flag flips,
        // so reconnecting reloads both formations and locals.
        if (isConnected) {
            model.loadFormations()
            model.loadLocals()
        } else {
            model.showNoConnection()
        }
    }
    errorLaunched(ctx, uiState, model)



    // region Receptores
    // 1) Resultado de filtros
    resultRecipient.onNavResult { result ->
        if (result is NavResult.Canceled) {
            // Canceled / errores → nada que hacer
        } else if (result is NavResult.Value<FormationsFiltersModel>) {
            val filters = result.value      // ← FormationsFiltersModel
            // Because the variable is file-level, it outlives this composition and screen
            // re-entry; it feeds the filter counter, which shows 0 when null, the filter screen's
            // preselection and the analytics page-filters value.
            lastResult = filters                // guardar para el contador

            // When there is no article bundle, filtering still runs, over an empty list.
            val formations = model.articleBundle?.available ?: emptyList()
            model.filterFormations(formations, filters)
        }
    }

    // 2) Volver de detalle con cambios
    resultRefresh.onNavResult { result ->
        if (result is NavResult.Canceled) {
            // Canceled / errores → nada que hacer
        } else if (result is NavResult.Value<Boolean>) {
            val shouldRefresh = result.value
            // False means nothing changed in the detail screen, so no reload happens.
            if (shouldRefresh) {
                model.refresh(force = true)
            }
        }
    }

    // 3) Volver desde Curso con cambios
    resultCourseRefresh.onNavResult { result ->
        if (result is NavResult.Canceled) {
            // Canceled / errores → nada que hacer
        } else if (result is NavResult.Value<Boolean>) {
            val changed = result.value
            if (changed) {
                model.refresh(force = true)
            }
        }
    }
    // endregion

    // region Estado → content
    FormationsContent(
        showTopBar = true,

        pendingSfId = state.slugFromDeeplink,

        // Estado base
        isLoading = state.loading,
        locals = state.localsResult,
        inProgress = state.inProgressCourses,
        notStarted = state.highlightsCourses,
        all = state.allCourses,
        completed = state.completeCourses,
        needsLocals = state.isLimbo,
        hasAccess = state.hasFormationSection,
        hasError = state.showError,

        filter = lastResult?.quantity ?: 0,

        // Callbacks de UI
        onClickValidateLocals = { Navigator().openLocalCif(ctx) },
        onPrimaryAction = {
            (activity as HomeCallback?)?.showBottomSheet() {
                // Connectivity is checked when the bottom sheet's action fires, using the value
                // captured when the lambda was built.
                if (isConnected) model.refresh(force = true)
                else model.showNoConnection()
            }
        },
        onClickTertiary = { (activity as HomeCallbacks?)?.refreshContent() },
        onItemClick = { article ->
            if (isConnected) {
                // A slug is required for either route: with a url as well, the course screen
                // opens; with only a slug, the detail screen opens; with no slug, the tap does
                // nothing.
                if (article.url != null && article.slug != null) {
                    // Both routes pass the first local's id and its points; points are null when
                    // there is no first local.
                    navigator.navigate(
                        CourseHomeDestination.buildRoute(
                            slug = article.slug,
                            namePrefix = article.namePrefix,
                            name = article.name,
                            instructorName = article.instructor?.name,
                            url = article.url,
                            idPremise = state.localsResult.firstLocalId,
                            totalPoints = state.localsResult.firstLocal?.totalPoints,
                        )
                    )
                } else if (article.slug != null) {
                    navigator.navigate(
                        FormationDetailHomeDestination.buildRoute(
                            slug = article.slug,
                            idPremise = state.localsResult.firstLocalId,
                            totalPoints = state.localsResult.firstLocal?.totalPoints
                        )
                    )
                }
            } else {
                model.showNoConnection()
            }
        },
        onRetry = {
            if (isConnected) {
                val formations = model.articleBundle?.available ?: emptyList()
                // Filter options come from the currently available formations, so a missing bundle
                // builds them from an empty list.
                val models = FilterModelsBuilder.buildFilters(formations)

                // The last filter is passed so the filter screen can start from the previous
                // choice; it is null until a filter has been returned.
                navigator.navigate(
                    FormationsFiltersHomeDestination.buildRoute(filtersList = models, currentFilter = lastResult)
                )
            } else {
                model.showNoConnection()
            }
        },

        onPageChanged = { index ->
            val context = ctx
            AnalyticsTracker.logScreenView(
                context = context,
                screenTitle = AnalyticsKeys.getTitleTrainingsList(),
                screenModal = AnalyticsKeys.getPathTraining() + (if (index == 0) AnalyticsKeys.getPathAvailable() else AnalyticsKeys.getPathCompleted()),
                reference = AnalyticsKeys.getScreenTrainingsList(),
                params = bundleOf(
                    AnalyticsKeys.getKeyPageFilters() to (lastResult?.describeResult() ?: null)
                )
            )
        },
    )
    // endregion
}

/**
 * Returns null when section is null or all four fields are null; for example, if only category and
 * partners are set, the result is those two joined as "category | partners".
 */
fun FormationsFiltersModel.describeResult(): String? = buildSummary(this)

// ==== HELPERS ====

private fun buildSummary(m: FormationsFiltersModel): String? =
    m.section?.let { s -> listOfNotNull(s.category, s.format, s.partners, s.paymentMethod) }
        ?.takeIf { it.isNotEmpty() }
        ?.joinToString(" | ")
// endregion
