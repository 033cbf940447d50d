/*
 * Wraps the deep link read from the session state in a DeepLinkResult and takes no parameters.
 */
package app.usecases

import api.SessionState
import app.interactor.common.Interactor
import app.model6.DeepLinkResult

class GetDeepLinkInteractor<T>(private val loginRepository: SessionState) :
    Interactor<T>() {

    override suspend fun fetch(): DeepLinkResult =
        DeepLinkResult(
            loginRepository.getDeepLink(),
        )

}
