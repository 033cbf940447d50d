package es.pelrevia.rentabilibar.presentation.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import app.ui.common.ShortcutHelper
import app.ui2.DialogHelper
import app.ui2.DialogType
import hilt.scope.ApiError
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.RentabilibarApplication
import app.view.ext.ViewVisibility
import javax.inject.Inject
import app.common.AnalyticsTracker
import app.common.BiometricAuthenticator
import app.common.WindowUtils
import app.binding.LoginBinding

/**
 * Pantalla de login.
 *
 * Ofrece el login normal, el registro y el login biométrico según lo que indique el presentador.
 */
class LoginActivity : HiltLoginActivity(), LoginView {

    @Inject
    internal lateinit var loginPresenter: LoginPresenter

    @Inject
    internal lateinit var biometricUtils: BiometricAuthenticator

    private lateinit var binding: LoginBinding

    /**
     * Infla la vista y la adjunta al presentador.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ShortcutHelper.createShortcuts(this, false, false, false, false)
        // The presenter's onViewAttached calls showInvalidInput, which reads binding, so binding
        // must be inflated before the view is attached.
        loginPresenter.attachView(this)
    }

    /**
     * Notifica al presentador que la vista se desvincula.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginPresenter.onDetach()
    }

    /**
     * Registra el evento de pantalla en Analytics y aplica la política de capturas.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.logScreenView(
            this,
            screenTitle = "identificacion biometrica",
            screenModal = "/identificacion-biometrica",
            reference = "login/biometrico"
        )
        // This runs on every resume, so a change to the screenshot preference takes effect when
        // the user comes back to this screen.
        applyScreenshotPolicy()
    }

    /**
     * Permite o bloquea las capturas de pantalla según la preferencia "screenShotPermise"
     * (por defecto false).
     */
    private fun applyScreenshotPolicy() {
        val preferences: SharedPreferences = getSharedPreferences(
            "PREFERENCE_NAME", Context.MODE_PRIVATE
        )

        // When the key is missing, screenshots are blocked.
        val screenShotAllowed = preferences.getBoolean(
            "screenShotPermise", false
        )

        val window = window

        WindowUtils.setScreenshotsAllowed(
            window,
            screenShotAllowed
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Configura los listeners de login, registro, ayuda y del switch biométrico,
     * y muestra el switch si el dispositivo admite biometría.
     */
    override fun showInvalidInput() {
        // buttonLogin is nullable in the binding, so no listener is set when the layout has no
        // such button.
        binding.buttonLogin?.setOnClickListener {
            onNormalLoginClick(it)
        }
        binding.textSignupButton.setOnClickListener {
            onRegisterClick(it)
        }
        binding.textHelpButton.setOnClickListener {
            onLoginRequested(it)
        }
        binding.switchBiometric.setOnClickListener {
            onBiometricSwitchClick(it)
        }
        // The switch is only ever shown here, never hidden, so it keeps its layout default when
        // biometrics are unavailable.
        setupBiometricSwitch()
    }

    /**
     * Muestra el login normal y oculta el biométrico.
     * El botón biométrico activa la biometría y abre el login.
     */
    override fun showPasswordRecovery() {
        // In this mode the biometric button does not prompt. It turns the switch on and opens
        // login, and hideLoading later replaces this listener with one that prompts.
        binding.buttonBiometricLogin?.setOnClickListener {
            onBiometricLoginClick(it)
        }
        ViewVisibility.hide(binding.groupBiometricLogin)
        ViewVisibility.show(binding.groupNormalLogin)
    }

    /**
     * Inicializa el seguimiento de Analytics tras un login correcto.
     */
    override fun showError(userId: String) {
        AnalyticsTracker.init(
            this
        )
    }

    /**
     * Navega a la pantalla de selección de local y cierra esta pantalla.
     */
    override fun showLoading() {
        navigator.openLocalSelector(this)
        finish()
    }

    /**
     * Oculta el progreso y muestra el diálogo de error de login.
     */
    override fun navigateToHome() {
        hideProgress()
        modalDialog.showDialog(
            this,
            DialogType.ERROR,
            getString(R.string.common_weAreSorry),
            getString(R.string.dialog_error_login)
        )
    }

    /**
     * Muestra el login biométrico, oculta el normal y configura el botón
     * que solicita la autenticación biométrica.
     */
    override fun hideLoading() {
        // This replaces the listener set by showPasswordRecovery. Whichever of the two runs last
        // decides what the button does.
        binding.buttonBiometricLogin?.setOnClickListener {
            onBiometricRetryClick(it)
        }
        ViewVisibility.show(binding.groupBiometricLogin)
        ViewVisibility.hide(binding.groupNormalLogin)
    }

    /**
     * Cierra esta pantalla cuando la petición 1016 termina correctamente.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1016 closes this screen. Any other code or result leaves
        // it open.
        if (requestCode == 1016 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Marca que el login se abrió desde esta pantalla y lo abre.
     */
    private fun onLoginRequested(view: View) {
        // biometricFlag lives in the companion object, so it outlasts this instance and stays true
        // for whatever reads it later.
        biometricFlag = true
        navigator.openLogin(this)
    }

    /**
     * Abre el login con la opción biométrica elegida en el switch.
     */
    private fun onNormalLoginClick(view: View) {
        navigator.openSalesforceLogin(this, binding.switchBiometric.isChecked)
    }

    /**
     * Activa el switch biométrico y abre el login con esa opción.
     */
    private fun onBiometricLoginClick(view: View) {
        // The switch is forced on first, so this path always opens login with the biometric option
        // set to true.
        binding.switchBiometric.isChecked = true
        navigator.openSalesforceLogin(this, binding.switchBiometric.isChecked)
    }

    /**
     * Abre el registro con la opción biométrica elegida en el switch.
     */
    private fun onRegisterClick(view: View) {
        navigator.openSalesforceRegistration(this, binding.switchBiometric.isChecked)
    }

    /**
     * Abre el login cuando se activa el switch biométrico.
     */
    private fun onBiometricSwitchClick(view: View) {
        // Unchecking the switch does nothing. Only turning it on opens login.
        if (binding.switchBiometric.isChecked) onNormalLoginClick(view)
    }

    /**
     * Muestra el switch biométrico si el dispositivo puede autenticar con biometría.
     */
    private fun setupBiometricSwitch() {
        if (biometricUtils.canAuthenticate()) ViewVisibility.show(binding.switchBiometric)
    }

    /**
     * Solicita la autenticación biométrica.
     */
    private fun onBiometricRetryClick(view: View) {
        requestBiometricAuth()
    }

    /**
     * Solicita autenticación biométrica al usuario.
     * Si es exitosa, pide al presentador el token de refresco.
     * Si falla, muestra el error recibido.
     */
    private fun requestBiometricAuth() {
        biometricUtils.authenticate(
            this,
            biometricAuthenticationSucceeded = {
                runOnUiThread {
                    loginPresenter.observeRefreshToken()
                }
            },
            biometricError = {
                runOnUiThread {
                    // The dialog cannot be dismissed by cancelling, and it uses code 0 with the
                    // authenticator's message as its text.
                    this.showApiError(
                        ApiError(
                            title = getString(R.string.common_weAreSorry),
                            active = false,
                            code = 0,
                            message = it
                        )
                    )
                }
            }
        )
    }

    companion object {
        /** Indica que el login se abrió desde esta pantalla */
        var biometricFlag: Boolean? = null

        /**
         * Opens login from outside any screen (a presenter that lost the session). With clearTask
         * the screens below are closed, so back does not return to them.
         */
        fun start(clearTask: Boolean) {
            val context = RentabilibarApplication.getInstance() ?: return
            val intent = Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

}
