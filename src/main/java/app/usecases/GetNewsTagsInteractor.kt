package app.usecases

import api.ConfigApi
import app.interactor.common.Interactor
import app.model4.NewsTags

class GetNewsTagsInteractor<T>(
    private val articlesRepository: ConfigApi
): Interactor<T>() {

    /**
     * Passed to getTags on each fetch, so the topics are read fresh from the backend.
     */
    private var forceRefresh = true

    override suspend fun fetch(): NewsTags {
        return articlesRepository.getTags(forceRefresh)
    }
}
