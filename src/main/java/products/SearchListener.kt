/*
 * The slug may be null, so receivers must handle its absence.
 */
package products

/**
 * Receives the product tapped in a ProductAdapter list, by its slug.
 */
interface SearchListener {
    fun onProductSelected(slug: String?)
}
