/*
 * Wraps the article list response; the JSON "sections" array decodes into categories, which stays
 * empty when the key is absent.
 */
package app.api.model

import com.google.gson.annotations.SerializedName as c_2

data class ArticleResponse(
        @c_2("sections") val categories: List<CategoriesApiModel> = emptyList()
)
