package app.usecases

import api.ConfigApi
import app.interactor.common.Interactor
import app.model4.NewsTags

class GetNewsTagsInteractor<T>(
    private val articlesRepository: ConfigApi
): Interactor<T>() {

    /**
     * Starts false and is passed to getNewsTags on each fetch.
     */
    private var forceRefresh = false

    override suspend fun fetch(): NewsTags {
        return articlesRepository.getTags(forceRefresh)
    }
}
