/*
 * Returns the user from the repository only while the session manager reports a session. Otherwise
 * it returns a default UserModel without calling the repository.
 */
package app.usecases

import api.UserApi
import app.session.HomeDependencyFactory
import app.interactor.common.Interactor
import app.model4.UserModel

class GetUserInteractor<T>(
    private val userRepository: UserApi,
    private val sessionManager: HomeDependencyFactory
) : Interactor<T>() {

    /**
     * Forwarded to getUser. It stays false unless setForceRefresh changes it, and it keeps that
     * value for later fetches.
     */
    private var forceRefresh: Boolean = false

    override suspend fun fetch(): UserModel =
        if (sessionManager.hasSession()) userRepository.getUser(forceRefresh)
        else UserModel()


    fun setForceRefresh(forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
    }
}
