/*
 * Shows the splash screen and waits for two things, a 3-second timer and the initial login status
 * from the presenter, before routing. The timerFinished and statusLoaded flags let whichever event
 * comes second call routeByInitialStatus. Each onResume asks the presenter for config, and the
 * presenter may first show a version message. Confirming that message through openMessage loads
 * the initial status. A logged-in user then fetches locals, and the presenter calls navigateToHome
 * or navigateToLogin.
 */
package es.pelrevia.rentabilibar.presentation.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.bumptech.glide.Glide
import app.binding.SplashBinding
import dialog.DialogListener
import app.ui2.DialogType
import es.pelrevia.rentabilibar.R
import javax.inject.Inject
import app.model4.ConfigModel
import app.model6.InitialStatusResult
import common.AnalyticsKeys
import app.common.AnalyticsTracker
import app.common.WindowUtils

class SplashActivity : SplashHiltActivity(), SplashView, DialogListener {

	override fun getLayoutResId(): Int = R.layout.activity_splash

	@Inject
	lateinit var splashPresenter: SplashPresenter

	private lateinit var binding: SplashBinding
	private var timerFinished = false
	private var statusLoaded = false
	private var splashTimer: CountDownTimer? = null
	private lateinit var initialStatus: InitialStatusResult
	private fun startSplashTimer() {
		// Glide does not allow a load to start for a destroyed activity, so the animation is
		// skipped once the activity is finishing or destroyed.
		if (!isDestroyed && !isFinishing) {
			Glide.with(this)
				.load(R.drawable.ic_animacion_splash)
				.into(binding.ivSplash)
		}
		// Runs for 3000 ms with 1000 ms ticks, but onTick is empty, so only onFinish matters.
		splashTimer = object : CountDownTimer(3000, SECOND_IN_MILISECONS) {
			override fun onTick(millisUntilFinished: Long) {
			}

			override fun onFinish() {
				// On a rooted device timerFinished never becomes true, so routing never happens
				// and the dialog's button just finishes the activity.
				if (WindowUtils.isDeviceRooted()) {
					showJailbreakDialog()
				} else {
					timerFinished = true
					if (statusLoaded) routeByInitialStatus()
				}
			}
		}.start()
	}

	private fun showJailbreakDialog() {
		AnalyticsTracker.logScreenView(this, screenTitle = AnalyticsKeys.getKeyJailbroken())
		modalDialog.showDialog(
			context = this,
			type = DialogType.ERROR,
			title = getString(R.string.common_weAreSorry),
			message = getString(R.string.common_jailbreakErrorMessage),
			acceptButtonText = "Salir de la App",
			acceptButtonAction = { finish() }
		)
	}

	/**
	 * Reached only after showTutorial has assigned initialStatus, either directly or through the
	 * timer once statusLoaded is true. Other states do nothing.
	 */
	private fun routeByInitialStatus() {
		when (initialStatus.status) {
			InitialStatusResult.UserLoginState.USER_LOGGED -> fetchLocals()
			InitialStatusResult.UserLoginState.USER_UNLOGGED,
			InitialStatusResult.UserLoginState.USER_UNLOGGED_TUTORIAL -> navigateToLogin(false)
			else -> {
			}
		}
	}

	private fun fetchLocals() {
		splashPresenter.fetchLocals()
	}

	/**
	 * Opens the adult check screen, not the login screen that the override navigateToLogin opens.
	 */
	private fun navigateToLogin(hasAuthenticated: Boolean) {
		navigator.openAdultCheck(this, hasAuthenticated)
		finish()
	}

	override fun onCheckResult(versionMessage: ConfigModel.VersionMessageModel) {
		modalDialog.showVersionMessage(this, versionMessage, this)
	}

	override fun showTutorial(initialStatus: InitialStatusResult) {
		this.initialStatus = initialStatus
		statusLoaded = true
		if (timerFinished) routeByInitialStatus()
	}

	override fun navigateToHome() {
		navigator.openHome(this)
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// The AndroidX splash screen library needs this call before super.onCreate.
		installSplashScreen()
		super.onCreate(savedInstanceState)
		binding = SplashBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// The view is attached before the timer starts and before onResume triggers loadConfig, so
		// presenter callbacks have a view.
		splashPresenter.attachView(this)
		startSplashTimer()
	}

	override fun onDestroy() {
		// The timer is cancelled first so onFinish cannot route after the activity is gone.
		splashTimer?.cancel()
		super.onDestroy()
		splashPresenter.detachView()
	}

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so coming back from the market link checks the config again.
		splashPresenter.loadConfig()
	}

	override fun openMarketLink(marketLink: String) {
		val appStorePackageName = Intent(Intent.ACTION_VIEW, Uri.parse(marketLink))
		startActivity(appStorePackageName)
	}

	/**
	 * The modal is dismissed before the status load starts. The message id is then passed on so
	 * the presenter can reset that version message.
	 */
	override fun openMessage(messageId: String) {
		modalDialog.dismissModalIfShowing(this)
		splashPresenter.loadInitialStatus()
		splashPresenter.resetVersion(messageId)
	}

	private companion object {
		private const val SECOND_IN_MILISECONS: Long = 1000
	}

	override fun navigateToLogin() {
		navigator.openLogin(this)
		finish()
	}
}
