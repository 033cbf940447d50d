/*
 * Result that wraps a single ProductModel for a detail view.
 */
package app.model6

import app.model4.DomainModel
import app.model4.ProductModel

class ProductDetailResult (val product: ProductModel): DomainModel()
