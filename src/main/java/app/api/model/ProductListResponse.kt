package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "content" holds the product list, exposed here as products.
 */
data class ProductListResponse(
    @SerializedName("content")
    val products: List<Product>,
    @SerializedName("name")
    val name: String
)
