/*
 * Holds category entries and exposes every article beneath them.
 */
package app.model6

import app.model4.DomainModel
import app.model4.NewsItem

class ItemList(var categories: List<ListItem> = listOf()) : DomainModel()
{
    /**
     * Flattens twice: all subcategory article lists become one list, in category then subcategory
     * order, and it is empty when there are no categories.
     */
    val flatSubCategories: List<NewsItem.Article> get() = categories.map { it->it.subCategories.map { sub->sub.articles }.flatten() }.flatten()
}
