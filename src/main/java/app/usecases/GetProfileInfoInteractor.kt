/*
 * Builds a profile model from three calls made in order: the fetched user, the locals read with
 * false, and whether fingerprint is activated. If any call throws, the whole fetch fails.
 */
package app.usecases

import api.AccountApi
import api.SessionState
import api.UserApi
import app.interactor.common.Interactor
import app.model4.ProfileModel

class GetProfileInfoInteractor<T>(private val userRepository: UserApi,
    private val localsRepository: AccountApi,
    private val loginRepository: SessionState) :
    Interactor<T>() {
    override suspend fun fetch(): ProfileModel {
        val user = userRepository.fetchUser()
        val locals = localsRepository.getLocals(false)
        val fingerPrint = loginRepository.isFingerprintActivated()
        return ProfileModel(user.userModel, locals.locals, fingerPrint)
    }

}
