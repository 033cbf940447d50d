package app.api.model

import mapper.toQueryResult
import domain.CategoryModel
import domain.ListItem

/**
 * Mappings for article models
 */
fun CategoriesApiModel.toSectionModel(): ListItem = ListItem(
    categorySlug = slug.orEmpty(),
    title = name.orEmpty(),
    categories = categories.map { it.toCategoryModel() }
)

/**
 * Null slug and name become empty strings, and each article is mapped in its original order.
 */
fun SubcategoriesApiModel.toCategoryModel(): CategoryModel = CategoryModel(
    categorySlug = slug.orEmpty(),
    title = name.orEmpty(),
    items = articles.map { it.toQueryResult() }
)
