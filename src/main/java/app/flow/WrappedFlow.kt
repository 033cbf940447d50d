/*
 * Being a NavDestination of the same T, a wrapper can be passed wherever the wrapped destination
 * is expected.
 */
package app.flow

import app.nav.NavDestination

/**
 * A destination that stands for another one (for instance the same screen under other deep links
 * or in another graph); destination is the one it wraps.
 */
interface WrappedFlow<T> : NavDestination<T> {
    val destination: NavDestination<T>
}
