/*
 * Wraps a DiskDataStore under four fixed keys: the access token, the refresh token, the
 * fingerprint flag and the deep link. String reads turn null into an empty string, so hasSession
 * and isLogged just test for emptiness. getSessionAuth pairs the two tokens as they are at the
 * moment of the call, and clearSession removes only the token keys.
 */
package app.session

import app.model4.SessionAuth
import app.storage.DiskDataStore

/**
 * The session manager: the tokens of the signed-in user, the fingerprint setting and a pending
 * deep link, kept in the DiskDataStore it is given. It is shared by the repositories, the
 * interactors and the network interceptors.
 */
class HomeDependencyFactory(private val diskDataStore: DiskDataStore) {

    /**
     * Stored from the Authorization header of each response.
     */
    fun saveAccessToken(token: String) {
        // Replaces any token stored before.
        diskDataStore.putString(KEY_ACCESS_TOKEN, token)
    }

    fun saveRefreshToken(token: String) {
        diskDataStore.putString(KEY_REFRESH_TOKEN, token)
    }

    /**
     * A null read comes back as an empty string, never as null.
     */
    fun getToken(): String = diskDataStore.getString(KEY_ACCESS_TOKEN).orEmpty()

    fun getRefreshToken(): String = diskDataStore.getString(KEY_REFRESH_TOKEN).orEmpty()

    /**
     * Reads both keys at call time; later saves do not change the returned SessionAuth.
     */
    fun getSessionAuth(): SessionAuth = SessionAuth(getToken(), getRefreshToken())

    /**
     * There is a session to authenticate requests with once an access token is stored.
     */
    fun hasSession(): Boolean = getToken().isNotEmpty()

    /**
     * A successful login stores the refresh token, so the user counts as logged in until the
     * session is cleared.
     */
    fun isLogged(): Boolean = getRefreshToken().isNotEmpty()

    fun setFingerprint(enabled: Boolean) {
        diskDataStore.putBoolean(KEY_FINGERPRINT, enabled)
    }

    fun isFingerprintEnabled(): Boolean = diskDataStore.getBoolean(KEY_FINGERPRINT)

    fun setDeepLink(deepLink: String) {
        diskDataStore.putString(KEY_DEEP_LINK, deepLink)
    }

    /**
     * Empty when nothing is stored; setDeepLink replaces the value and clearSession leaves it in
     * place.
     */
    fun getDeepLink(): String = diskDataStore.getString(KEY_DEEP_LINK).orEmpty()

    /**
     * Drops both tokens; the fingerprint setting and the deep link are kept.
     */
    fun clearSession() {
        diskDataStore.remove(KEY_ACCESS_TOKEN)
        diskDataStore.remove(KEY_REFRESH_TOKEN)
    }

    private companion object {
        /**
         * These strings are the keys on disk; renaming one leaves values stored under the old name
         * unread.
         */
        const val KEY_ACCESS_TOKEN = "key_access_token"
        const val KEY_REFRESH_TOKEN = "key_refresh_token"
        const val KEY_FINGERPRINT = "key_fingerprint"
        const val KEY_DEEP_LINK = "key_deep_link"
    }
}
