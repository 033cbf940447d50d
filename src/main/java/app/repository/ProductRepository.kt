/*
 * Fetches the product catalogue, and a single product by its slug, from the backend and maps each
 * into a domain result.
 */
package app.repository

import api.ReceiptApi
import app.api.model.ProductResponse
import app.model4.ProductListModel
import app.model6.ProductDetailResult
import app.model6.ProductsResult
import app.network2.BackendApi
import app.mapper.toProductModel
import app.mapper.toProductListModels

class ProductRepository(apiService: BackendApi) : BaseRepository(apiService),
    ReceiptApi {


    /**
     * A response without a body gives an empty product list. Otherwise the whole body goes through
     * toProductListModels.
     */
    override fun getProducts(): ProductsResult {
        var pdvList = arrayListOf<ProductListModel>()
        val preValidateResponse = execute(apiService.getProducts())
        if (preValidateResponse.body() != null) {
            preValidateResponse.body().let {
                pdvList = toProductListModels(it!!)
            }
        }
        return ProductsResult(pdvList)
    }

    override fun getProduct(slugProduct: String): ProductDetailResult {
        val response = execute(apiService.getProduct(slugProduct))
        return ProductDetailResult((response.body() as ProductResponse).toProductModel())
    }


}
