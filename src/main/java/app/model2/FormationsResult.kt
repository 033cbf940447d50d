/*
 * Groups articles into available, in-progress and finished lists, each nullable.
 */
package app.model2

data class ArticleBundle(
    val available: List<ArticleModel>? = null,
    val inProgress: List<ArticleModel>? = null,
    val finished: List<ArticleModel>? = null
)
