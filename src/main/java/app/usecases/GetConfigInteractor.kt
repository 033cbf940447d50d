/*
 * Loads the config and saves its transcoder. If reading the config fails with anything other than
 * a token error, it fetches the config again through a fallback path.
 */
package app.usecases

import api.ClientApi
import app.exception.TokenException
import app.interactor.common.Interactor
import app.model6.ConfigResult
import app.model6.withVersionFallback

class GetConfigInteractor<T>(private val configRepository: ClientApi) :
    Interactor<T>() {

    /**
     * The fallback fetches the config and saves its transcoder before withVersionFallback is
     * applied to the returned result.
     */
    private fun loadConfig(): ConfigResult {
        return configRepository.fetchConfig().also {
            configRepository.saveTranscoder(it.config)
        }.withVersionFallback()
    }

    override suspend fun fetch(): ConfigResult =
        try {
            configRepository.getConfig().also {
                configRepository.saveTranscoder(it.config)
            }
        } catch (e:TokenException){
            throw e
        } catch (e: Exception) {
            loadConfig()
        }
}
