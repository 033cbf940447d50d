package es.pelrevia.rentabilibar.presentation.login

import app.ui.common.BasePresenter
import javax.inject.Inject
import app.model4.DomainModel
import app.model4.LoginModel
import app.model4.SessionAuth
import app.model6.InitialStatusResult
import app.model6.LoggedInResult
import app.model6.LoginResult
import app.usecases.HasActiveSessionUseCase
import app.usecases.InitialStatusInteractor
import app.usecases.LoginInteractor
import app.usecases.SessionUseCase

/**
 * Presentador del login.
 *
 * Maneja:
 * - Estado inicial de la sesión
 * - Disponibilidad del login biométrico
 * - Login con el token de refresco
 */
class LoginPresenter @Inject constructor(
    private val initialStatusInteractor: InitialStatusInteractor<InitialStatusResult>,
    private val loginInteractor: LoginInteractor<LoginResult>,
    private val refreshTokenInteractor: SessionUseCase<SessionAuth>,
    private val getBiometricInteractor: HasActiveSessionUseCase<LoggedInResult>,
) : BasePresenter<LoginView>() {

    /**
     * Se llama cuando la vista se conecta al presentador.
     * Configura la vista y consulta el estado inicial y la biometría.
     */
    override fun onViewAttached() {
        // Listeners are set before the two queries start, so the buttons work whichever result
        // arrives first.
        view.showInvalidInput()
        loadInitialStatus()
        observeBiometric()
    }

    /**
     * Consulta el estado inicial de la sesión mostrando el progreso.
     */
    private fun loadInitialStatus() {
        view.showProgress()
        execute(initialStatusInteractor, ::initialStatusSuccess)
    }

    /**
     * Procesa la respuesta del estado inicial.
     * Si el usuario ya tiene sesión, navega a la siguiente pantalla.
     */
    private fun initialStatusSuccess(domainResult: InitialStatusResult) {
        view.hideProgress()
        // Any other state only hides the progress and leaves the user on this screen.
        if (domainResult.status == InitialStatusResult.UserLoginState.USER_LOGGED) {
            view.showLoading()
        }
    }

    /**
     * Lanza el login con la sesión obtenida.
     */
    private fun login(sessionAuth: SessionAuth, rememberMe: Boolean) {
        view.showProgress()
        // The interactor is configured before it runs so that it uses this session and this
        // rememberMe value.
        loginInteractor.configure(LoginModel(sessionAuth, rememberMe))
        execute(loginInteractor, ::loginSuccess)
    }

    /**
     * Consulta si el usuario puede autenticarse con biometría.
     * Si está habilitado, muestra el login biométrico; si no, el login normal.
     */
    private fun observeBiometric() {
        execute(getBiometricInteractor, onSuccess = {
            // When success is true, hideLoading shows the biometric group. Otherwise
            // showPasswordRecovery shows the normal login.
            if (it.success) {
                view.hideLoading()
            } else {
                view.showPasswordRecovery()
            }
        })
    }

    /**
     * Procesa la respuesta del login.
     * Si es exitoso, navega a la siguiente pantalla; si falla, muestra un error.
     */
    private fun loginSuccess(domainModel: DomainModel) {
        view.hideProgress()
        // The cast throws if the interactor delivers any DomainModel other than a LoginResult.
        domainModel as LoginResult
        if (domainModel.success) {
            // Analytics is initialised before navigating, because showLoading finishes the
            // activity.
            view.showError(domainModel.userId)
            view.showLoading()
        } else {
            view.navigateToHome()
        }
    }

    /**
     * Inicia el proceso de login para el usuario autenticado biométricamente.
     * Observa el token de refresco para completar el flujo.
     */
    fun observeRefreshToken() {
        execute(refreshTokenInteractor, onSuccess = {
            // rememberMe is always true here, since this path is reached only after biometric
            // success.
            login(it, true)
        })
    }
}
