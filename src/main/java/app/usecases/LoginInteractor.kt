/*
 * Logs in with the LoginModel given to configure, which must run first because the field is
 * lateinit. On success it saves the refresh token and the fingerprint, loads the user, passes the
 * user id to setContactKey and refreshes the locals.
 */
package app.usecases

import api.AccountApi
import api.SessionState
import api.UserApi
import app.interactor.common.Interactor
import app.model4.LoginModel
import app.model6.LoginResult
import app.session.HomeDependencyFactory

class LoginInteractor<T>(
    private val loginRepository: SessionState,
    private val localsRepository: AccountApi,
    private val userRepository: UserApi,
    private val sessionManager: HomeDependencyFactory
): Interactor<T>() {

    private lateinit var loginModel: LoginModel

    override suspend fun fetch(): LoginResult {
        val isLoginOk = loginRepository.login(loginModel).success

        // A failed login skips every side effect and returns success false with an empty user id.
        return if (isLoginOk) {
            // A null refresh token is saved as an empty string.
            sessionManager.saveRefreshToken(loginModel.sessionAuth.refreshToken ?: "")
            sessionManager.setFingerprint(loginModel.fingerprint)

            val user = userRepository.fetchUser()
            val id = user.userModel.userData.userId
            setContactKey(id ?: "")

            localsRepository.getLocals(true)
            LoginResult(success = true, userId = user.userModel.userData.userId ?: "")
        } else {
            LoginResult(success = false, userId = "")
        }
    }

    fun configure(loginModel: LoginModel) {
        this.loginModel = loginModel
    }
}
