/*
 * Decides the start state of the app. A logged user has their user loaded, their id passed to
 * setContactKey and their locals refreshed. An unlogged user who has already seen the tutorial
 * gets the plain unlogged state. Anyone else gets the tutorial state, and the tutorial is recorded
 * as shown.
 */
package app.usecases

import api.AccountApi
import api.FlagHolder
import api.SessionState
import api.UserApi
import app.interactor.common.Interactor
import app.model6.InitialStatusResult
import app.model6.InitialStatusResult.UserLoginState

class InitialStatusInteractor<T>(
    private val loginRepository: SessionState,
    private val tutorialRepository: FlagHolder,
    private val localsRepository: AccountApi,
    private val userRepository: UserApi
): Interactor<T>() {

    private fun startTutorial(): InitialStatusResult {
        // Recorded before returning, so the next start takes the unlogged branch instead of
        // showing the tutorial again.
        tutorialRepository.setTutorialShown(true)
        return InitialStatusResult(status = UserLoginState.USER_UNLOGGED_TUTORIAL)
    }

    private fun loginUser(): InitialStatusResult {
        userRepository.fetchUser()
        val id = userRepository.fetchUser().userModel.userData.userId
        // A null user id is passed on as an empty string.
        setContactKey(id ?: "")
        localsRepository.getLocals(true)
        return InitialStatusResult(status = UserLoginState.USER_LOGGED)
    }

    private fun unloggedState(): InitialStatusResult {
        return InitialStatusResult(status = UserLoginState.USER_UNLOGGED)
    }

    override suspend fun fetch(): InitialStatusResult =
        if (loginRepository.isUserLogged()) loginUser()
        else if (tutorialRepository.isTutorialShown()) unloggedState()
        else startTutorial()
}
