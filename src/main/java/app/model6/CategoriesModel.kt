package app.model6

data class CategoriesModel(
        val slug: String,
        val name: String,
        val subCategories: List<CategoryModel>)
