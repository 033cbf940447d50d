/*
 * Runs the splash start-up steps. It loads config, falling back to an observed config source when
 * that load fails in any of the three ways. If the config has a version message it goes to the
 * view, and otherwise the initial status is loaded and passed to showTutorial. Both config paths
 * make the same check. fetchLocals then picks home or login depending on whether a first local
 * exists.
 */
package es.pelrevia.rentabilibar.presentation.splash

import app.ui.common.BasePresenter
import app.usecases.GetCachedLocalsInteractor
import app.usecases.GetConfigInteractor
import app.usecases.InitialStatusInteractor
import app.usecases.ObserveConfigUseCase
import app.usecases.ResetVersionConfigInteractor
import app.model4.DomainModel
import app.model6.ConfigResult
import app.model6.InitialStatusResult
import app.model6.LocalsResult

class SplashPresenter(
    private val initialStatusInteractor: InitialStatusInteractor<InitialStatusResult>,
    private val getConfigInteractor: GetConfigInteractor<ConfigResult>,
    private val resetVersionConfigInteractor: ResetVersionConfigInteractor<DomainModel>,
    private val getCachedLocalsInteractor: GetCachedLocalsInteractor<LocalsResult>,
    private val getFirebaseConfigInteractor: ObserveConfigUseCase

) : BasePresenter<SplashView>() {

    fun loadConfig() {
        execute(
            interactor = getConfigInteractor,
            onSuccess = ::getConfigSuccess,
            noConnection = ::getConfigFail,
            genericError = ::getConfigFail,
            onApiError = ::getConfigFail
        )
    }

    /**
     * There are two overloads so the same name fits failure handlers with and without an error
     * argument. Both fall back to the observed config.
     */
    private fun getConfigFail() {
        fetchFirebaseConfig()
    }

    private fun getConfigFail(error: Any) {
        fetchFirebaseConfig()
    }

    private fun getConfigSuccess(domainModel: DomainModel) {
        // A DomainModel of another type would throw ClassCastException here.
        val result = domainModel as ConfigResult
        val versionMessage = result.config?.versionMessage
        if (versionMessage != null) {
            view.onCheckResult(versionMessage)
        } else {
            loadInitialStatus()
        }
    }

    private fun initialStatusSuccess(domainModel: DomainModel) {
        view.showTutorial(domainModel as InitialStatusResult)
    }

    private fun getLocalsSuccess(result: LocalsResult) {
        // With no first local the user goes to login, and otherwise to home.
        if (result.firstLocal == null) {
            view.navigateToLogin()
        } else {
            view.navigateToHome()
        }
    }

    fun loadInitialStatus() {
        execute(initialStatusInteractor, ::initialStatusSuccess)
    }

    fun resetVersion(messageId: String) {
        // The message id is set on the interactor before execute, and no success handler is given.
        resetVersionConfigInteractor.setMessageId(messageId)
        execute(resetVersionConfigInteractor)
    }

    override fun onCleared() {}

    private fun fetchFirebaseConfig() {
        // The callback repeats the version-message check from getConfigSuccess on the observed
        // config.
        getFirebaseConfigInteractor.observe {
            val versionMessage = it.config?.versionMessage
            if (versionMessage != null) {
                view.onCheckResult(versionMessage)
            } else {
                loadInitialStatus()
            }
        }
    }

    fun fetchLocals() {
        // Passes false to setEnabled, while the purchases presenter passes the caller's flag.
        getCachedLocalsInteractor.setEnabled(false)
        execute(getCachedLocalsInteractor, ::getLocalsSuccess)
    }
}
