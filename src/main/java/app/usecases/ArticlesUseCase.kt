package app.usecases

import api.ConfigApi
import app.interactor.common.Interactor
import app.model6.ItemList

// this class inherits from Interactor and implements its methods
class ArticlesUseCase<T>(
    private val articlesRepository: ConfigApi) : Interactor<T>() {

    /**
     * Needs no setup; returns the repository's list unchanged.
     */
    override suspend fun fetch(): ItemList {
        return articlesRepository.getArticles()
    }
}
