/*
 * Groups news articles under a category identified by slug and name.
 */
package app.model6

import app.model4.NewsItem

data class CategoryModel(
    val slug: String,
    val name: String,
    val articles: List<NewsItem.Article>
)
