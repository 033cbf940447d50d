/*
 * Passes the two URLs set through setUrls to trackUrls and returns its model. Both are lateinit,
 * so setUrls must come first.
 */
package app.usecases

import api.Lookup
import app.interactor.common.Interactor
import app.model4.DomainModel

class SendAnalyticInteractor<T>(private val analyticsRepository: Lookup) :
    Interactor<T>() {

    private lateinit var urlService: String
    private lateinit var urlDMP: String

    override suspend fun fetch(): DomainModel {
        return analyticsRepository.trackUrls(urlService, urlDMP)
    }

    fun setUrls(urlService: String, urlDMP: String) {
        this.urlService = urlService
        this.urlDMP = urlDMP
    }

}
