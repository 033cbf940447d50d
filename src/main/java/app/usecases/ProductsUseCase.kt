package app.usecases

import api.ReceiptApi
import app.interactor.common.Interactor
import app.model6.ProductsResult

// this class inherits from Interactor and implements its methods
class ProductsUseCase<T>(private val productsRepository: ReceiptApi) :
    Interactor<T>() {

    /**
     * Needs no parameters, so no setter has to be called before fetch.
     */
    override suspend fun fetch(): ProductsResult {
        return productsRepository.getProducts()
    }
}
