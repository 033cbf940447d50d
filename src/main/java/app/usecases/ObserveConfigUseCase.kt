/*
 * Requests the remote config and passes the result, after withVersionFallback, to the caller's
 * callback. It works without extending Interactor.
 */
package app.usecases

import api.ClientApi
import app.model6.ConfigResult
import app.model6.withVersionFallback

class ObserveConfigUseCase(private val configRepository: ClientApi) {

    fun observe(onFinish: (configResult: ConfigResult) -> Unit) {
        configRepository.fetchRemoteConfig {
            onFinish(it.withVersionFallback())
        }
    }

}
