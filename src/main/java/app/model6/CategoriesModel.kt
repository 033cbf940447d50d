/*
 * Category entry with a slug, a display name and subcategories, whose articles ItemList flattens.
 */
package app.model6

data class ListItem(
        val slug: String,
        val name: String,
        val subCategories: List<CategoryModel>)
