package app.model3

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The solutions of a local as read from JSON: the categories on offer and the categories of the
 * solutions it has contracted.
 */
data class ApiCatalog(
    @JsonName("name")
    val name: String?,
    @JsonName("categories")
    val categories: List<CategoryTree>?,
    @JsonName("contractedCategories")
    val categoryTrees: List<CategoryTree>?
)
