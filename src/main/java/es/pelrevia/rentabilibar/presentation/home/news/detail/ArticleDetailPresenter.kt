package es.pelrevia.rentabilibar.presentation.home.news.detail

import app.ui.common.BasePresenter
import entities.ArticleDetail
import interactor.QueryInteractor
import javax.inject.Inject

class ArticleDetailPresenter @Inject constructor(
    private val getArticleDetailInteractor: QueryInteractor<ArticleDetail>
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
