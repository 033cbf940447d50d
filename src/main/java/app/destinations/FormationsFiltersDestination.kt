/*
 * Defines the "formations_filters" destination. It takes a required ListFiltersModel in the path
 * and an optional FormationsFiltersModel as a query parameter. invoke and buildRoute turn NavArgs
 * into a Direction by serializing both values with the custom nav types. argsFrom reads them back
 * from the Bundle under the same keys. Content hands them to the FiltersScreen from
 * app.ui.preview, along with a back navigator that returns a FormationsFiltersModel to the caller.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navtype.formationsFiltersModelNavType
import app.navtype.listFiltersModelNavType
import app.ui.preview.FiltersScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import filters.FormationsFiltersModel
import filters.ListFiltersModel

object FormationsFiltersDestination: ArgsAppDestination<FormationsFiltersDestination.NavArgs> {
    data class NavArgs(val filtersList: ListFiltersModel, val currentFilter: FormationsFiltersModel?)

    private val routeName = "formations_filters"
    /**
     * The placeholder names must match the keys in arguments, buildRoute and argsFrom. filtersList
     * is a path segment and so must be present. currentFilter follows '?' and may be left out.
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
                // This allows a null currentFilter, which matches the nullable field in NavArgs.
                nullable = true
            },
        )
    }

    /**
     * For example, the result is "formations_filters/" plus the serialized list, then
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
            // A missing filtersList ends argument parsing with an exception instead of falling
            // back to a default list.
            null -> throw RuntimeException("'filtersList' argument is mandatory, but was not present!")
            else -> value
        }
        val currentFilterKey = "currentFilter"
        // The optional filter is passed through as read, so it may be null.
        val currentFilterValue = formationsFiltersModelNavType.fromBundle(bundle, currentFilterKey)
        return NavArgs(
            filtersList = filtersListValue,
            currentFilter = currentFilterValue
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val args = navArgs
        FiltersScreen(
            filtersList = args.filtersList,
            filtersParam = args.currentFilter,
            navigator = destinationsNavigator,
            resultNavigator = resultBackNavigator<FormationsFiltersModel>(),
        )
    }
}
