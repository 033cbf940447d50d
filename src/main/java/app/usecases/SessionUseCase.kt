/*
 * Wraps the refresh token held by the session manager in a SessionAuth.
 */
package app.usecases

import app.interactor.common.Interactor
import app.model4.SessionAuth
import app.session.HomeDependencyFactory

class SessionUseCase<T>(
    private val sessionManager: HomeDependencyFactory
): Interactor<T>() {

    override suspend fun fetch(): SessionAuth = SessionAuth(refreshToken = sessionManager.getRefreshToken())
}
