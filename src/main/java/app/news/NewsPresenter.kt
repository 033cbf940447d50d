/*
 * Presents the news screen. On attach and reload it asks the view to show the list, it routes
 * selected articles to internal or external opening by slug, and it fetches tags through the
 * interactor before opening the filter.
 */
package app.news

import app.usecases.GetNewsTagsInteractor
import app.model4.NewsItem
import app.model4.NewsTags
import app.ui.common.BasePresenter

class NewsPresenter(
    private val getNewsTagsInteractor: GetNewsTagsInteractor<NewsTags>
) : BasePresenter<NewsView>() {

    /**
     * The topics as last read from the repository; the filter opens with them.
     */
    private var selectedTags = NewsTags(emptyList(), emptyList(), 0)

    override fun onViewAttached() {
        loadNews()
    }

    private fun loadNews() {
        view.showNewsList()
    }

    fun openArticleBySlug(slug: String?) {
        if (!slug.isNullOrEmpty()) view.openArticle(slug)
    }

    fun onArticleSelected(article: NewsItem.Article) {
        // Articles without a slug are ignored.
        article.slug?.also {
            if (article.isExternal) view.openExternalArticle(it) else view.openArticle(it)
        }
    }

    fun reload() {
        loadNews()
    }

    fun openTagsFilter() {
        execute(getNewsTagsInteractor, { selectedTags = it; view.openTags(selectedTags) })
    }

    fun onTagsChanged(tags: NewsTags) {
        // The given tags are not kept; the list is just shown again.
        loadNews()
    }

}
