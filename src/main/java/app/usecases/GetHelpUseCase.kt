/*
 * Fetches the help issue tree with the cache and refresh flags from setOptions. Both flags start
 * false and persist across repeated fetches until they are set again.
 */
package app.usecases

import api.SupportApi
import app.interactor.common.Interactor
import app.model4.ReasonsContainer

class GetHelpUseCase<T>(private val helpRepository: SupportApi) :
    Interactor<T>() {

    private var useCache: Boolean = false
    private var forceRefresh: Boolean = false

    override suspend fun fetch(): ReasonsContainer =
        helpRepository.getHelpIssuesTree(useCache, forceRefresh)


    fun setOptions(useCache: Boolean, forceRefresh: Boolean) {
        this.useCache = useCache
        this.forceRefresh = forceRefresh
    }
}
