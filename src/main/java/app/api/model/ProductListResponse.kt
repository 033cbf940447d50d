/*
 * Named product list in which the JSON key "content" fills products.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class ProductListResponse(
    @c_2("content")
    val products: List<ProductResponse>,
    @c_2("name")
    val name: String
)
