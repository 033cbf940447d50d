/*
 * Drives the formations list screen in Compose. Connectivity changes trigger the view model loads,
 * and results returned from the filters, detail and course screens feed back into the view model.
 * FormationsContent receives the state plus callbacks. The file-level selectedFormation holds the
 * last filters; it is reused when the filters screen reopens, supplies the filter count and the
 * analytics label, and is cleared by the secondary action. Every click handler checks isConnected
 * first and otherwise calls showNoConnection.
 */
package app.formations.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.destinations.FormationDetailDestination
import app.destinations.FormationsFiltersDestination
import app.destinations.RefreshKey
import app.formations3.FormationsContent
import app.network4.ConnectivityState
import app.network4.connectivityState
import com.ramcosta.composedestinations.result.NavResult
import app.navigation2.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import errorhandling.errorLaunched
import es.pelrevia.rentabilibar.ui.formations.FormationsViewModel
import filters.FilterModelsBuilder
import filters.FormationsFiltersModel
import com.ramcosta.composedestinations.result.ResultRecipient

// Filters last returned by the filters screen; cleared when the screen is left.
private var selectedFormation: FormationsFiltersModel? = null

@Composable
fun formationsScreen(
    model: FormationsViewModel = hiltViewModel(),
    resultRecipient: ResultRecipient<FormationsFiltersDestination, FormationsFiltersModel>,
    resultRefresh: ResultRecipient<FormationDetailDestination, Boolean>,
    resultCourseRefresh: ResultRecipient<RefreshKey, Boolean>,
    navigator: DestinationsNavigator
) {
    val state = model.state
    val uiState = model.uiState
    val context = LocalContext.current
    // The cast throws ClassCastException when this composable is hosted outside a
    // FragmentActivity; the navigator helpers and finish need the activity.
    val activity = context as FragmentActivity

    val connection by connectivityState()
    // Recomputed on each recomposition; it keys the effect below and is captured by the click
    // lambdas.
    val isConnected = connection === ConnectivityState.Connected

    // This runs when the connectivity state changes, so the loads are requested when the screen
    // is first shown while connected and each time it becomes connected again.
    LaunchedEffect(isConnected) {
        if (isConnected) {
            model.loadFormations()
            model.loadLocals()
        } else {
            model.showNoConnection()
        }
    }

    errorLaunched(context, uiState, model)

    // A returned filter is stored for reuse and applied to the available articles; with no article
    // bundle the filter runs on an empty list.
    resultRecipient.onNavResult { result ->
        if (result is NavResult.Value) {
            selectedFormation = result.value
            model.filterFormations(
                articles = model.articleBundle?.available ?: emptyList(),
                formationsFiltersModel = result.value
            )
        }
    }

    // Only a true result refreshes; false or a cancelled navigation leaves the list as is.
    resultRefresh.onNavResult { result ->
        if (result is NavResult.Value && result.value) {
            model.refresh(true)
        }
    }

    // The course screen opened through RefreshKey reports back here and triggers the same forced
    // refresh.
    resultCourseRefresh.onNavResult { result ->
        if (result is NavResult.Value && result.value) {
            model.refresh(true)
        }
    }

    FormationsContent(
        pendingSfId = state.slugFromDeeplink,
        isLoading = state.loading,
        hasAccess = state.hasFormationSection,
        locals = state.localsResult,
        inProgress = state.inProgressCourses,
        notStarted = state.highlightsCourses,
        all = state.allCourses,
        completed = state.completeCourses,
        needsLocals = state.isLimbo,
        onClickValidateLocals = {
            app.navigation2.Navigator().openLocalCifForResult(activity)
        },
        onPrimaryAction = {
            app.navigation2.Navigator().showLocalSelectorDialog(activity) {
                // The isConnected checked here is the value captured when this lambda was created,
                // not a fresh reading when the dialog returns.
                if (isConnected) {
                    model.refresh(true)
                } else {
                    model.showNoConnection()
                }
            }
        },
        onSecondaryAction = {
            selectedFormation = null
            activity.finish()
        },
        onItemClick = { course ->
            if (isConnected) {
                val slug = course.slug
                when {
                    // A course with both url and slug opens the RefreshKey route, whose result
                    // returns through resultCourseRefresh; a course without a slug matches neither
                    // branch and nothing happens.
                    course.url != null && slug != null -> {
                        navigator.navigate(
                            RefreshKey.buildRoute(
                                namePrefix = course.namePrefix,
                                name = course.name,
                                instructorName = course.instructor?.name,
                                slug = slug,
                                url = course.url,
                                totalPoints = state.localsResult.firstLocal?.totalPoints,
                                idPremise = state.localsResult.firstLocalId
                            )
                        )
                    }

                    // Slug only: opens the detail screen, whose true result returns through
                    // resultRefresh.
                    slug != null -> {
                        navigator.navigate(
                            FormationDetailDestination.buildRoute(
                                slug = slug,
                                totalPoints = state.localsResult.firstLocal?.totalPoints,
                                idPremise = state.localsResult.firstLocalId
                            )
                        )
                    }
                }
            } else {
                model.showNoConnection()
            }
        },
        onRetry = {
            if (isConnected) {
                // Filter options are built from the same available articles the filter is applied
                // to, and the current selection is passed as currentFilter.
                val articles = model.articleBundle?.available ?: emptyList()
                val filters = FilterModelsBuilder.buildFilters(formationList = articles)
                navigator.navigate(
                    FormationsFiltersDestination.buildRoute(
                        filtersList = filters,
                        currentFilter = selectedFormation
                    )
                )
            } else {
                model.showNoConnection()
            }
        },
        onPageChanged = { index ->
            AnalyticsTracker.logScreenView(
                context = context,
                screenTitle = AnalyticsKeys.getTitleTrainingsList(),
                screenModal = AnalyticsKeys.getPathTraining() +
                        if (index == 0) {
                            // Index 0 appends the available path; any other index appends the
                            // completed path.
                            AnalyticsKeys.getPathAvailable()
                        } else {
                            AnalyticsKeys.getPathCompleted()
                        },
                reference = AnalyticsKeys.getScreenTrainingsList(),
                params =
                    bundleOf(
                        Pair(
                            AnalyticsKeys.getKeyPageFilters(),
                            selectedFormation?.getFormationLabel()
                        )
                    )
            )

        },
        hasError = state.showError,
        filter = selectedFormation?.quantity ?: 0
    )
}

/**
 * Returns null when section is null; otherwise it joins category, format, partners and
 * paymentMethod with " | ", so the values A, B, C and D give "A | B | C | D".
 */
private fun FormationsFiltersModel.getFormationLabel(): String? {
    return section?.let {
        listOf(it.category, it.format, it.partners, it.paymentMethod)
            .takeIf { list -> list.isNotEmpty() }
            ?.joinToString(separator = " | ")
    }
}
