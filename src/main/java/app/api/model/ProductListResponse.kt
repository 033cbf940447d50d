package app.api.model

import tf.c_2

/**
 * The JSON key "content" holds the product list, exposed here as products.
 */
data class ProductListResponse(
    @c_2("content")
    val products: List<Product>,
    @c_2("name")
    val name: String
)
