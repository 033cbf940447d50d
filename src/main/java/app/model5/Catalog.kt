package app.model5

import app.model4.DomainModel

/**
 * The solutions of a local: the categories on offer and, when there are any, the categories of
 * the solutions it has contracted.
 */
data class Catalog(
    val categories: List<CategoryTreeModel>,
    val contractedCategories: List<CategoryTreeModel>?,
    val name: String?
) : DomainModel()
