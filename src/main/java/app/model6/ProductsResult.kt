/*
 * Result that holds product list models in an ArrayList.
 */
package app.model6

import app.model4.DomainModel
import app.model4.ProductListModel
import java.util.ArrayList

class ProductsResult (val products: ArrayList<ProductListModel>): DomainModel()
