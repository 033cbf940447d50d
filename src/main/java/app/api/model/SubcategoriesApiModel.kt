/*
 * Holds a subcategory read by Gson; all fields have defaults, so a missing articles key gives an
 * empty list.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as JsonName

data class SubcategoriesApiModel(
    @JsonName("slug") val slug: String? = null,
    @JsonName("name") val name: String? = null,
    @JsonName("articles") val articles: List<ArticleApiModel> = emptyList()
)
