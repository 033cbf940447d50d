/*
 * Loads one article by its slug as soon as the view attaches and pushes the result to the view. It
 * calls the view's hide, show and fill methods in a fixed order inside the execute callback.
 */
package es.pelrevia.rentabilibar.presentation.home.news.detail

import app.ui.common.BasePresenter
import app.model6.ArticleResult
import app.usecases.ArticleUseCase
import javax.inject.Inject

class ArticleDetailPresenter @Inject constructor(
    private val getArticleDetailInteractor: ArticleUseCase<ArticleResult>
) : BasePresenter<ArticleDetailView>() {

    private var articleId: String? = null

    /**
     * This must be called before attachView, since attaching starts loadArticle immediately.
     */
    fun setArticleId(articleId: String?) {
        this.articleId = articleId
    }

    override fun onViewAttached() {
        loadArticle()
    }

    private fun loadArticle() {
        // With no id it returns before showing progress or issuing a request.
        val id = articleId ?: return

        view.showProgress()
        // The slug is stored on the shared use case, which execute then runs.
        getArticleDetailInteractor.setSlug(id)
        execute(getArticleDetailInteractor, { articleDetail ->
            view.hideLoading()
            view.showArticle(articleDetail.article)
            view.showLoading()
            view.showFavorite(articleDetail.article)
            view.showComments(articleDetail.article)
        })
    }
}
