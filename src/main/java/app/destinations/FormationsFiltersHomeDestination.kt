/*
 * Defines the "formations_filters_home" destination, which has the same argument layout as the
 * plain filters destination. A required ListFiltersModel goes in the path and an optional
 * FormationsFiltersModel in the query. invoke and buildRoute serialize NavArgs into a Direction.
 * argsFrom restores them from the Bundle using the keys declared in arguments. Content shows the
 * FiltersScreen from app.filters, passing the current filter as actualFilters and a back navigator
 * that sends a FormationsFiltersModel back to the caller.
 */
package app.destinations

import app.filters.FiltersScreen
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navtype.formationsFiltersModelNavType
import app.navtype.listFiltersModelNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import filters.FormationsFiltersModel
import filters.ListFiltersModel

object FormationsFiltersHomeDestination: ArgsAppDestination<FormationsFiltersHomeDestination.NavArgs> {
    data class NavArgs(val filtersList: ListFiltersModel, val currentFilter: FormationsFiltersModel?)

    private val routeName = "formations_filters_home"
    /**
     * The route's placeholders must match the argument names declared below and the keys read in
     * argsFrom. The list is required because it is a path segment; currentFilter is an optional
     * query value.
     */
    override val route = getRouteName() + "/{filtersList}?currentFilter={currentFilter}"
    override val baseRoute: String
        get() = routeName

    fun getRouteName(): String {
        return routeName
    }

    override val arguments: List<NamedNavArgument>
        get() {
        return listOf(
            navArgument("filtersList") {
                type = listFiltersModelNavType
            },
            navArgument("currentFilter") {
                type = formationsFiltersModelNavType
                // This lets currentFilter arrive as null, matching the nullable NavArgs field.
                nullable = true
            },
        )
    }

    /**
     * For example, the result is "formations_filters_home/" plus the serialized list, followed by
     * "?currentFilter=" plus the serialized filter.
     */
    fun buildRoute(filtersList: ListFiltersModel, currentFilter: FormationsFiltersModel?): Direction {
        return Direction(
            getRouteName() + "/" +
                    listFiltersModelNavType.serialize(filtersList) + "?" +
                    "currentFilter" + "=" + formationsFiltersModelNavType.serialize(currentFilter)
        )
    }

    override fun invoke(navArgs: NavArgs): Direction = buildRoute(navArgs.filtersList, navArgs.currentFilter)

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val filtersListKey = "filtersList"
        val filtersListValue = when (val value = listFiltersModelNavType.fromBundle(bundle, filtersListKey)) {
            // Without filtersList, parsing throws instead of building NavArgs.
            null -> throw RuntimeException("'filtersList' argument is mandatory, but was not present!")
            else -> value
        }
        val currentFilterKey = "currentFilter"
        val currentFilterValue = formationsFiltersModelNavType.fromBundle(bundle, currentFilterKey)
        return NavArgs(
            filtersList = filtersListValue,
            currentFilter = currentFilterValue
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        // This FiltersScreen receives the filter under the parameter name actualFilters.
        FiltersScreen(
            filtersList = args.filtersList,
            actualFilters = args.currentFilter,
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<FormationsFiltersModel>(),
        )
    }
}
