/*
 * Fetches one article by its slug when the view attaches and pushes the result into the podcast
 * detail view.
 */
package es.pelrevia.rentabilibar.presentation.home.news.podcast

import app.ui.common.BasePresenter

import app.interactor.common.Interactor
import app.usecases.ArticleUseCase

import app.model6.ArticleResult

class ArticleDetailPresenter(
    private val getArticleDetailInteractor: ArticleUseCase<ArticleResult>
) : BasePresenter<PodcastDetailView>() {

    /**
     * Must be set before the view attaches; if it is still null, nothing is loaded and no loading
     * indicator appears.
     */
    var articleId: String? = null

    private fun loadArticleDetail() {
        val finalArticle: String? = articleId
        if (finalArticle != null) {

            view.showLoading()
            getArticleDetailInteractor.setSlug(finalArticle)
            // hideLoading is called only in this success callback.
            execute(getArticleDetailInteractor, {
                view.hideLoading()
                view.showEpisode(it.article)
                view.showEpisodeUpdated(it.article)
                view.showPodcastTitle(it.article.title)
            })
        }
    }

    override fun onViewAttached() {
        loadArticleDetail()
    }
}
