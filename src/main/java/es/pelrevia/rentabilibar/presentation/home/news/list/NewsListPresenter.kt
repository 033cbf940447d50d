/*
 * Loads the news list for a view. Attaching shows loading and runs the cached-locals interactor,
 * whose callback stores the first local's id and then runs the articles interactor. Successful
 * articles are kept and shown by category, and their flattened subcategories get formatted
 * durations before being sent to showFilters. Loading is hidden only when the view calls
 * onFiltersApplied.
 */
package es.pelrevia.rentabilibar.presentation.home.news.list

import app.usecases.ArticlesUseCase
import app.usecases.GetCachedLocalsInteractor
import app.model4.NewsItem.Article
import app.model6.ItemList
import app.model6.LocalsResult
import app.ui.common.BasePresenter
import app.util.DurationParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewsListPresenter(
    private val getArticlesInteractor: ArticlesUseCase<ItemList>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>
) : BasePresenter<NewsListFilterView>() {

    private var localId = ""
    private var itemList = ItemList()

    override fun onViewAttached() {
        view.showLoading()
        getCachedLocalsInteractor.setEnabled(false)

        // retry reruns this whole chain, starting again from the locals.
        execute(getCachedLocalsInteractor, ::onLocalsRetrieved)
    }

    fun retry() {
        onViewAttached()
    }

    /**
     * The fragment has shown the filtered list, so the loading that loadArticles started ends.
     */
    fun onFiltersApplied() {
        view.hideLoading()
    }

    private fun onLocalsRetrieved(localsResult: LocalsResult) {
        // With no first local the id becomes an empty string and articles still load.
        localId = localsResult.firstLocal?.id ?: ""
        loadArticles()
    }

    private fun onSuccessRequestArticles(articles: ItemList) {
        this.itemList = articles
        requestTimesArticles(articles.flatSubCategories.toList())

        view.showNews(articles.categories)

        if (articles.categories.isEmpty()) {
            view.showEmptyState()
        }
    }

    private fun loadArticles() {
        view.showLoading()
        execute(getArticlesInteractor, ::onSuccessRequestArticles)
    }

    // Formats the duration of type 1 items as mm:ss
    private fun requestTimesArticles(articles: List<Article>) {
        // launch on the main dispatcher queues this work, so showNews and showEmptyState run
        // before showFilters.
        CoroutineScope(Dispatchers.Main).launch {
            for (x: Int in articles.indices) {
                if (articles[x].type == 1) {
                    // The parsed value is treated as total seconds: 125 gives 2 minutes and 5
                    // seconds, formatted as 02:05; 3725 gives 62:05, since only single digits are
                    // padded.
                    val toSeconds = DurationParser.parse(articles[x].rawDuration.toString())
                    val seconds = (toSeconds % 60)
                    val minutes = toSeconds / 60
                    val verifiedSeconds = if (seconds.toString().length == 1) "0$seconds"
                    else seconds.toString()
                    val verifiedMinutes = if (minutes.toString().length == 1) "0$minutes"
                    else minutes.toString()
                    articles[x].duration = "$verifiedMinutes:$verifiedSeconds"

                }
            }
            // Every article is passed on, including those not of type 1, whose duration is left as
            // it was.
            view.showFilters(articles)
        }
    }
}
