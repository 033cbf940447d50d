/*
 * Fetches the FAQ list with the cache and refresh flags from setOptions. Both flags default to
 * false and keep their last values between fetches on the same instance.
 */
package app.usecases

import api.SupportApi
import app.interactor.common.Interactor
import app.model6.FaqsResult

class GetHelpListUseCase<T>(private val helpRepository: SupportApi) :
    Interactor<T>() {

    private var useCache: Boolean = false
    private var forceRefresh: Boolean = false

    override suspend fun fetch(): FaqsResult =
        helpRepository.getFaqs(useCache, forceRefresh)


    fun setOptions(useCache: Boolean, forceRefresh: Boolean) {
        this.useCache = useCache
        this.forceRefresh = forceRefresh
    }
}
