/*
 * Shows the system biometric prompt and reports its outcome through two caller-supplied lambdas.
 * canAuthenticate checks fingerprint hardware and enrolment below Android Q, and asks
 * BiometricManager from Q on. authenticate stores the lambdas in the lateinit fields, then shows a
 * prompt whose callback forwards success, or the error text, to those fields. The fields are
 * shared state, so authenticate must run before any callback fires, and a later call replaces the
 * lambdas that an earlier prompt's callback will read.
 */
package app.common

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import es.pelrevia.rentabilibar.R
import java.util.concurrent.Executors

class BiometricAuthenticator(
    private val context: Context
) {

    /**
     * Set only by authenticate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var biometricAuthenticationSucceeded: () -> Unit
    lateinit var biometricError: (message: String) -> Unit

    /**
     * A getter, so each read builds a new callback object, which reads the lambda fields when an
     * event arrives, not when it is built.
     */
    private val authenticationCallback: BiometricPrompt.AuthenticationCallback
        get() = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)
                // Only the message text reaches the caller; errorCode is dropped.
                biometricError(errString.toString())
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                biometricAuthenticationSucceeded.invoke()
            }

        }

    private val isFingerprintHardwareDetected: Boolean
        get() = FingerprintManagerCompat.from(context).isHardwareDetected

    private val hasEnrolledFingerprints: Boolean
        get() = FingerprintManagerCompat.from(context).hasEnrolledFingerprints()

    /**
     * Below API 29 both checks must hold: hardware present with no enrolled fingerprint gives
     * false.
     */
    fun canAuthenticate(): Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        hasEnrolledFingerprints && isFingerprintHardwareDetected
    } else {
        val biometricManager = BiometricManager.from(context)
        // Any status other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, yields
        // false.
        val canAuthenticate = biometricManager.canAuthenticate()
        canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun authenticate(
        activity: FragmentActivity,
        biometricAuthenticationSucceeded: () -> Unit,
        biometricError: (message: String) -> Unit
    ) {
        // Assigned before the prompt is built, so the callback never meets an uninitialised field.
        this.biometricAuthenticationSucceeded = biometricAuthenticationSucceeded
        this.biometricError = biometricError

        // Callbacks run on a fresh single-thread executor, not the main thread, so the lambdas run
        // off the main thread; each call creates its own executor.
        BiometricPrompt(
            activity,
            Executors.newSingleThreadExecutor(),
            authenticationCallback
        ).apply {
            // The cancel text fills the negative button, and pressing it arrives through
            // onAuthenticationError.
            authenticate(
                BiometricPrompt.PromptInfo.Builder()
                    .setTitle(context.getString(R.string.fingerprint_title))
                    .setNegativeButtonText(context.getString(R.string.cancel))
                    .build()

            )
        }
    }

}
