/*
 * Loads one article's detail by slug. Call setSlug before fetch, or the empty default slug is
 * sent.
 */
package app.usecases

import api.ConfigApi
import app.interactor.common.Interactor
import app.model6.ArticleResult

//
// Interactors
//

class ArticleUseCase<T>(
    private val articlesRepository: ConfigApi) : Interactor<T>() {

    private var slug: String = ""

    override suspend fun fetch(): ArticleResult {
        return articlesRepository.getArticleDetail(slug)
    }

    fun setSlug(slug: String) {
        this.slug = slug
    }
}
