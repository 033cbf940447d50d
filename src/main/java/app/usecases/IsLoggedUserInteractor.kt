/*
 * Reports whether a user is logged in, read straight from the session state.
 */
package app.usecases

import api.SessionState
import app.interactor.common.Interactor

class IsLoggedUserInteractor(private val loginRepository: SessionState): Interactor<Boolean>() {
    override suspend fun fetch(): Boolean {
        return loginRepository.isUserLogged()
    }
}
