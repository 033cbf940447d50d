package app.usecases

import api.ConfigApi
import app.interactor.common.Interactor
import app.model6.ArticleResult

//
// Interactors
//

internal class ArticleUseCase(
    private val articlesRepository: ConfigApi) : Interactor<ArticleResult>() {

    /**
     * Empty until setSlug is called; fetch requests the current slug.
     */
    private var slug: String = ""

    override suspend fun fetch(): ArticleResult {
        return articlesRepository.getArticle(slug)
    }

    fun setSlug(slug: String) {
        this.slug = slug
    }
}
