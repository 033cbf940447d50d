/*
 * Flattens a graph tree into one list, with each graph's own destinations first and then each
 * child's, recursively; duplicates are kept.
 */
package app.navigation

import app.nav.NavDestination
import app.nav.NavGraph

fun NavGraph.collectDestinations(): List<NavDestination<*>> {
    return mutableListOf<NavDestination<*>>().also { destinations ->
        destinations += this.destinations.values
        children.forEach {
            destinations += it.collectDestinations()
        }
    }
}
