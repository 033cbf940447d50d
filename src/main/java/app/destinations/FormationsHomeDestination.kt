/*
 * Registers the argument-free "formations_home" route and renders FormationsScreen with the
 * navigator and three result recipients. They collect results from
 * FormationsFiltersHomeDestination, FormationDetailHomeDestination and RefreshKey.
 */
package app.destinations

import ui.formations.FormationsScreen
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import filters.FormationsFiltersModel

object FormationsHomeDestination: AppDestination {
    private val routeName = "formations_home"
    override val route = getRouteName()

    fun getRouteName(): String {
        return routeName
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The filters recipient receives a FormationsFiltersModel; the detail and refresh
        // recipients each receive a Boolean.
        val filtersFeatureState = resultRecipient<FormationsFiltersHomeDestination, FormationsFiltersModel>()
        val detailFeatureState = resultRecipient<FormationDetailHomeDestination, Boolean>()
        val refreshFeatureState = resultRecipient<RefreshKey, Boolean>()
        FormationsScreen(
            resultRecipient = filtersFeatureState,
            resultRefresh = detailFeatureState,
            resultCourseRefresh = refreshFeatureState,
            navigator = destinationsNavigator
        )

    }
}
