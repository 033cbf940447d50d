package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "categories" fills subCategories, which defaults to an empty list when constructed
 * without it.
 */
data class CategoriesApiModel(
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("categories")
    val subCategories: List<SubCategory> = emptyList()
)
