/*
 * Gson model for a category. The JSON key "categories" fills subCategories, which defaults to an
 * empty list.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class CategoriesApiModel(
    @c_2("slug")
    val slug: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("categories")
    val subCategories: List<SubcategoriesApiModel> = emptyList()
)
