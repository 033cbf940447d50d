/*
 * Keeps one route table per navigation controller. register builds that table from a graph only on
 * the first call for a controller, and unregister drops it.
 */
package app.navigation

import app.nav.NavGraph
import androidx.navigation.NavController as NavigationController

object NavGraphRegistry {
    private val registries = mutableMapOf<NavigationController, RouteTable>()

    fun register(navController: NavigationController, navGraph: NavGraph) {

        if (registries.containsKey(navController)) {
            return
        }

        val routeTable = RouteTable()

        routeTable.addGraph(navGraph)

        registries[navController] = routeTable

    }

    fun unregister(navController: NavigationController) {
        registries.remove(navController)
    }

}
