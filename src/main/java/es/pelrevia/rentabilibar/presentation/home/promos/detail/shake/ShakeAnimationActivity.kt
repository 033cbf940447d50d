/*
 * Runs a shake-to-play promo screen. It plays shake images, then waits for either a device shake
 * or a four-second timeout, and then asks the presenter to join the promo. It shows a win or
 * failure dialog when the presenter calls back. onCreate attaches the presenter and starts the
 * timeout, onResume registers the accelerometer and onPause unregisters it. The timeout and a
 * detected shake both lead to startShakeSequence, and the presenter answers through showAnimation,
 * onAnimationEnd or showApiError.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.shake

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import es.pelrevia.rentabilibar.R.id as ViewIds
import com.bumptech.glide.Glide
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import app.common.WindowUtils
import app.ui2.DialogType
import app.ui2.ErrorTypeMapper
import javax.inject.Inject
import app.model4.PromoModel
import hilt.scope.ApiError

class ShakeAnimationActivity : ShakeAnimationActivityBase(), SensorEventListener, ShakeAnimationView {

    @Inject
    lateinit var presenter: ShakeAnimationPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun getLayoutResId(): Int = R.layout.activity_shake_animation

    private var sensorManager: SensorManager? = null

    private var lastShakeTime = 0L

    /**
     * Four-second fallback started in onCreate; it is kept in a field so that a shake can cancel
     * it before it fires.
     */
    private var startTimer: CountDownTimer? = null

    /**
     * Reads the flag on every resume and defaults to false when it was never stored, so
     * screenshots stay disallowed unless the preference enables them.
     */
    private fun applyScreenshotPolicy() {
        val allowed = getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
            .getBoolean("screenShotPermise", false)
        WindowUtils.setScreenshotsAllowed(window, allowed)
    }

    /**
     * Both presenter fields must be set before joinPromo, because it builds its request from them;
     * a missing local extra becomes an empty string.
     */
    private fun loadPromoFromIntent() {
        presenter.promo = intent.getParcelableExtra<PromoModel>("extra_activity_shake_promo")
        presenter.local = intent.getStringExtra("extra_activity_shake_local").orEmpty()
        presenter.joinPromo()
    }

    private fun onCloseClicked(activity: ShakeAnimationActivity, view: View) {
        activity.finish()
    }

    /**
     * Reveals the second image at once and the third one three seconds later; this timer is not
     * kept in a field, so nothing cancels it.
     */
    private fun startSecondStageTimer() {
        findViewById<ImageView>(ViewIds.shakeImage2).visibility = View.VISIBLE
        object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                findViewById<ImageView>(ViewIds.shakeImage3).visibility = View.VISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    /**
     * Shared entry for the timeout and a shake. Unregistering first stops further readings from
     * restarting the sequence while the activity stays resumed. Cancelling startTimer stops the
     * timeout from running it again. After one second the second stage starts and the join request
     * goes out.
     */
    private fun startShakeSequence() {
        sensorManager?.unregisterListener(this)
        startTimer?.cancel()
        findViewById<ImageView>(ViewIds.shakeImage).visibility = View.VISIBLE
        object : CountDownTimer(1000, 1000) {
            override fun onFinish() {
                startSecondStageTimer()
                loadPromoFromIntent()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val activity: ShakeAnimationActivity = this
        findViewById<ImageView>(ViewIds.closeButton).setOnClickListener { view -> onCloseClicked(activity, view) }
        // Skips image loading when the activity is already finishing.
        if (!isFinishing) {
            Glide.with(this).load(R.drawable.shake).into(findViewById<ImageView>(ViewIds.shakeImage))
            Glide.with(this).load(R.drawable.shake2).into(findViewById<ImageView>(ViewIds.shakeImage2))
            Glide.with(this).load(R.drawable.shake3).into(findViewById<ImageView>(ViewIds.shakeImage3))
        }
        startTimer = object : CountDownTimer(4000, 1000) {
            override fun onFinish() {
                startShakeSequence()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.let { manager ->
            manager.registerListener(
                this,
                manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        applyScreenshotPolicy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        val now = event.timestamp
        // Squared acceleration relative to squared standard gravity
        if ((x * x + y * y + z * z) / 96.17039f >= 2.0f) {
            if (now - lastShakeTime < 1000L) return
            lastShakeTime = now
            Log.d("ShakeAnimation", "onSensorChanged")
            startShakeSequence()
        }
    }

    /**
     * Maps the error's count to a dialog type; no dialog is shown once the activity is finishing.
     */
    override fun showApiError(error: ApiError) {
        if (!isFinishing) {
            modalDialog.showDialog(
                context = this,
                type = ErrorTypeMapper.map(error.count),
                title = error.title,
                message = error.message
            )
        }
    }

    /**
     * Win path from the presenter: the accept button dismisses the dialog and closes the activity.
     */
    override fun showAnimation(gift: PromoModel.Gifts?) {
        if (isFinishing) {
            return
        }
        modalDialog.showInfoDialog(
            act = this,
            imageLoader = this.imageLoader,
            type = DialogType.SUCCESS,
            title = getString(R.string.common_congratulations),
            description = getString(R.string.promos_winningMoment_success_info),
            btnTextAccept = getString(R.string.common_understood),
            onclickAccess = {
                modalDialog.dismissModalIfShowing(this)
                finish()
            }
        )
    }

    /**
     * Called by the presenter when the join result is not a win; it shows the sorry dialog unless
     * the activity is finishing.
     */
    override fun onAnimationEnd() {
        if (!isFinishing) {
            modalDialog.showDialog(
                context = this,
                type = DialogType.ERROR,
                title = getString(R.string.common_weAreSorry),
                message = getString(R.string.promos_roulette_fail_info)
            )
        }
    }
}
