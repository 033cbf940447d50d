/*
 * Indexes a graph and all of its nested child graphs by route name, walking each parent before its
 * children.
 */
package app.navigation

import app.nav.NavGraph

class RouteTable {

    private val routes = mutableMapOf<String, NavGraph>()

    private fun putRoute(route: NavGraph) {
        val existingRoute = routes.put(route.routeName, route)
        // Adding the same instance again passes; a different graph under an existing name throws
        // IllegalArgumentException.
        require(existingRoute == null || existingRoute === route) {
            "Registering multiple navigation graphs with same route ('${route.routeName}') is not allowed."
        }
    }

    fun addGraph(navGraph: NavGraph) {
        putRoute(navGraph)
        navGraph.children.forEach { graph ->
            addGraph(graph)
        }
    }

}
