/*
 * Handles login, logout and session flags by combining backend calls with state kept by
 * HomeDependencyFactory. Login and logout go to the server. The logged-in check, the fingerprint
 * check and the deep link are read from the session manager only.
 */
package app.repository

import api.SessionState
import app.model.TokenPair
import app.model4.LoginModel
import app.model6.LoginResult
import app.network2.BackendApi
import app.session.HomeDependencyFactory

class SessionRepository(
    private var sessionManager: HomeDependencyFactory,
    apiService: BackendApi
) : BaseRepository(apiService),
    SessionState {

    /**
     * Sends the access and refresh tokens from the login model and reports only the HTTP success
     * flag. The second result field is always the same fixed value.
     */
    override fun login(loginModel: LoginModel): LoginResult {
        val pair = TokenPair(loginModel.sessionAuth.accessToken, loginModel.sessionAuth.refreshToken)
        val user = execute(apiService.postLogin(pair))
        return LoginResult(user.isSuccessful, "")
    }

    override fun isUserLogged(): Boolean {
        return sessionManager.isLogged()

    }
    override fun isFingerprintActivated(): Boolean {
        return sessionManager.isFingerprintEnabled()
    }

    override fun saveDeepLink(deepLinkToSave: String) {
        sessionManager.setDeepLink(deepLinkToSave)
    }

    /**
     * Reads the stored deep link and then overwrites it, so each link is handed out once. A second
     * call returns the overwritten value.
     */
    override fun getDeepLink(): String? {
        val deepLink = sessionManager.getDeepLink()
        sessionManager.setDeepLink("")
        return deepLink
    }


    /**
     * Returns true whatever the logout response is.
     */
    override fun logout(): Boolean {
        val response = execute(apiService.postLogout())

        return true
    }


}
