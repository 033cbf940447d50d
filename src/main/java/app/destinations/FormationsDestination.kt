/*
 * Registers the argument-free "formations" route and renders formationsScreen with the navigator
 * and three result recipients. Results sent back from FormationsFiltersDestination,
 * FormationDetailDestination and RefreshKey therefore reach that screen.
 */
package app.destinations

import app.formations.ui.formationsScreen
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import filters.FormationsFiltersModel

object FormationsDestination: AppDestination {
    private val routeName = "formations"
    override val route = getRouteName()

    fun getRouteName(): String {
        return routeName
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Each recipient is keyed by the sending destination and its result type: the filters
        // recipient receives a FormationsFiltersModel, and the detail and refresh recipients each
        // receive a Boolean.
        val filtersFeatureState = resultRecipient<FormationsFiltersDestination, FormationsFiltersModel>()
        val detailFeatureState = resultRecipient<FormationDetailDestination, Boolean>()
        val refreshFeatureState = resultRecipient<RefreshKey, Boolean>()
        formationsScreen(
            resultRecipient = filtersFeatureState,
            resultRefresh = detailFeatureState,
            resultCourseRefresh = refreshFeatureState,
            navigator = destinationsNavigator
        )

    }
}
