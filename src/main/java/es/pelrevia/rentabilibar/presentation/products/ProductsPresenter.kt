/*
 * Drives a products view: each load call shows progress, runs an interactor through the base
 * presenter's execute, and a success callback hides progress and passes results to the view. The
 * detail path sets the product slug on its interactor before running it. The list path flattens
 * the product lines into one list.
 */
package es.pelrevia.rentabilibar.presentation.products

import app.ui.common.BasePresenter
import app.usecases.GetProductDetailInteractor
import app.usecases.ProductsUseCase
import app.usecases.GetUserInteractor
import app.usecases.SendAnalyticInteractor
import javax.inject.Inject
import app.model4.DomainModel
import app.model4.ProductModel
import app.model4.UserModel
import app.model6.ProductDetailResult
import app.model6.ProductsResult

class ProductsPresenter @Inject constructor(
    private val getProductsInteractor: ProductsUseCase<ProductsResult>,
    private val getProductDetailInteractor: GetProductDetailInteractor<ProductDetailResult>,
    private val sendAnalyticInteractor: SendAnalyticInteractor<DomainModel>,
    private val getUserInteractor: GetUserInteractor<UserModel>
) :
    BasePresenter<ProductsView>() {

    var productCode : String = ""
    var price : String = "0.0"
    var weight : String = "0.0"
    private var productDetail : ProductModel? = null
    private val startTime : Long = System.currentTimeMillis()

    fun loadProductDetail(code: String?) {

        // A null code does nothing: no progress is shown and no request is made.
        code?.let {
            view.showProgress()
            // The slug is set before execute so that the interactor has it when it runs.
            getProductDetailInteractor.setProductSlug(it)
            execute(getProductDetailInteractor, onSuccess = {

                getProductDetailSuccess(it)
            })
        }
    }

    private fun getProductDetailSuccess(result: DomainModel) {

        view.hideProgress()
        // The cast expects a ProductDetailResult; any other DomainModel throws ClassCastException.
        // After the cast, result is smart-cast, so result.product compiles on the next line.
        productDetail = (result as ProductDetailResult).product
        view.showProduct(result.product)
    }

    fun loadProducts() {

        view.showProgress()
        execute(this.getProductsInteractor, onSuccess = { getProductsSuccess(it) })
    }

    private fun getProductsSuccess(result: DomainModel) {

        view.hideProgress()
        val productLines = (result as ProductsResult).products
        val productModels = mutableListOf<ProductModel>()
        // Each line adds its products in order, and a line with null products adds nothing. For
        // example, lines holding [a, b], null and [c] give [a, b, c].
        productLines.forEach {
            it.products.let { lines ->
                productModels.addAll(lines ?: emptyList())
            }
        }
        // When every line is empty, the view only gets hideProgress and never showProducts.
        if (productModels.isNotEmpty()) {
            view.showProducts(productModels)
        }
    }
}
