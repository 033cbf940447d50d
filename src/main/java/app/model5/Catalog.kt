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
) : DomainModel() {

    /** The offered solution with this id, or null when no category holds it. */
    fun availableByIdOrNull(id: String): SolutionModel? =
        categories.flatMap { it.solutions.orEmpty() }.firstOrNull { it.id == id }

    /** The contracted solution with this id, or null when no contracted category holds it. */
    fun contractedByIdOrNull(id: String): SolutionModel? =
        contractedCategories.orEmpty().flatMap { it.solutions.orEmpty() }.firstOrNull { it.id == id }

    /** The offered solution with this id; throws NoSuchElementException when there is none. */
    fun availableById(id: String): SolutionModel =
        availableByIdOrNull(id) ?: throw NoSuchElementException("No available solution $id")

    /** The contracted solution with this id; throws NoSuchElementException when there is none. */
    fun contractedById(id: String): SolutionModel =
        contractedByIdOrNull(id) ?: throw NoSuchElementException("No contracted solution $id")
}
