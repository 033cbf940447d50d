package es.pelrevia.rentabilibar.presentation.home.news.detail

import app.ui.common.BasePresenter
import app.model6.ArticleResult
import app.usecases.ArticleUseCase
import javax.inject.Inject

class ArticleDetailPresenter @Inject constructor(
    private val getArticleDetailInteractor: ArticleUseCase<ArticleResult>
) : BasePresenter<ArticleDetailView>() {

    private var articleId: String? = null

    fun setArticleId(articleId: String?) {
        this.articleId = articleId
    }

    override fun onStart() {
        loadArticle()
    }

    private fun loadArticle() {
        val id = articleId ?: return

        view.hideLoading()
        getArticleDetailInteractor.execute(id)
        subscribe(getArticleDetailInteractor) { articleDetail ->
            view.showLoading2()
            view.showArticle(articleDetail.article)
            view.showLoading()
            view.showFavorite(articleDetail.article)
            view.showComments(articleDetail.article)
        }
    }
}
