/*
 * Result that wraps one NewsItem.Article for display or navigation.
 */
package app.model6

import app.model4.DomainModel
import app.model4.NewsItem

class ArticleResult(val article: NewsItem.Article): DomainModel()
