package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is "sections", but it maps to categories. A missing key gives an empty list.
 */
data class ArticleResponse(
        @SerializedName("sections") val categories: List<CategoriesApiModel> = emptyList()
)
