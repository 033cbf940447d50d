/*
 * Logs out by saving the deep link, then clearing the session, the user cache and the locals, and
 * only afterwards deciding whether to call logout.
 */
package app.usecases

import api.AccountApi
import api.SessionState
import api.UserApi
import app.interactor.common.Interactor
import app.model4.DomainModel
import app.model6.LogoutResult
import app.session.HomeDependencyFactory

class LogoutInteractor<T>(
    private val loginRepository: SessionState,
    private val userRepository: UserApi,
    private val localsRepository: AccountApi,
    private val sessionManager: HomeDependencyFactory
): Interactor<T>() {

    /**
     * Stays empty unless setDeepLink runs before fetch.
     */
    private var deepLink = ""

    override suspend fun fetch(): DomainModel {
        loginRepository.saveDeepLink(deepLink)
        sessionManager.clearSession()
        userRepository.clearUserCache()
        localsRepository.clearLocals()
        // Without fingerprint enabled, logout is not called and the result reports false.
        if (sessionManager.isFingerprintEnabled()) {
            return LogoutResult(success = loginRepository.logout())
        } else {
            return LogoutResult(false)
        }
    }

    fun setDeepLink(deepLinkToSave: String) {
        deepLink = deepLinkToSave
    }
}
