/*
 * Fetches one product's detail by the slug set through setProductSlug. Without that call the empty
 * default slug is used.
 */
package app.usecases

import api.ReceiptApi
import app.interactor.common.Interactor
import app.model6.ProductDetailResult

class GetProductDetailInteractor<T>(private val productsRepository: ReceiptApi) :
    Interactor<T>() {

    private var productSlug: String = ""

    override suspend fun fetch(): ProductDetailResult {
        return productsRepository.getProduct(productSlug)
    }

    fun setProductSlug(slugProduct: String) {
        this.productSlug = slugProduct
    }

}
