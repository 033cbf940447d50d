package app.usecases

import app.session.HomeDependencyFactory
import app.interactor.common.Interactor
import app.model4.DomainModel

class SetBiometricInteractor<T>(private val sessionManager: HomeDependencyFactory) :
    Interactor<T>() {

    /**
     * Defaults to false, so fetch without setEnabled passes false to setFingerprint.
     */
    private var enabled: Boolean = false

    override suspend fun fetch(): DomainModel {
        sessionManager.setFingerprint(enabled)
        return DomainModel()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
