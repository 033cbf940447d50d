/*
 * Reports logged in only if the session manager says it is logged and the token is non-empty. The
 * && skips reading the token when not logged.
 */
package app.usecases

import app.session.HomeDependencyFactory
import app.interactor.common.Interactor
import app.model6.LoggedInResult

class HasActiveSessionUseCase<T>(private val sessionManager: HomeDependencyFactory) :
    Interactor<T>() {

    override suspend fun fetch(): LoggedInResult =
        LoggedInResult(
            sessionManager.isLogged() &&
                sessionManager.getToken().isNotEmpty()
        )

}
