/*
 * Converts API sections into ListItem values, with each nested subcategory turned into a
 * CategoryModel and each of its articles mapped through toArticle.
 */
package app.api.model

import app.mapper.toArticle
import app.model6.CategoryModel
import app.model6.ListItem

/**
 * Mappings for article models
 */
fun CategoriesApiModel.toSectionModel(): ListItem = ListItem(
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    subCategories = subCategories.map { it.toCategoryModel() }
)

/**
 * A null slug or name becomes an empty string.
 */
fun SubcategoriesApiModel.toCategoryModel(): CategoryModel = CategoryModel(
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    articles = articles.map { it.toArticle() }
)
