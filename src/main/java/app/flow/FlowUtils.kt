/*
 * Gives back the destination held inside a WrappedFlow, or the destination itself otherwise.
 */
package app.flow

import app.nav.NavDestination

fun <T> NavDestination<T>.unwrap() = when (this) {
    is WrappedFlow<*> -> (this as WrappedFlow<T>).destination
    else -> this
}
