/*
 * An adapter calls bind each time a holder shows an item.
 */
package common

/**
 * A view holder that shows one item of a list adapter.
 */
interface Bindable<T> {
    fun bind(data: T)
}
