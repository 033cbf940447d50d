/*
 * Chooses how suppressed exceptions are attached and read. On KitKat or newer, or when the SDK
 * level can't be read, it uses the Throwable's own suppressed list; otherwise it falls back to the
 * base strategy.
 */
package app.util.suppression

import android.os.Build
import platform.SuppressionStrategy

open class AndroidSuppressionStrategy : SuppressionStrategy() {

    // SDK_INT читается через рефлексию; вне Android или при ошибке — null
    private object SdkVersion {
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    /**
     * An unknown SDK level (null, including a read value of zero or less) counts as new enough, so
     * the native suppression path is taken.
     */
    private fun isAtLeastSdk(minSdk: Int) =
        SdkVersion.sdkInt?.let { it >= minSdk } ?: true

    override fun suppress(cause: Throwable, exception: Throwable) {
        if (isAtLeastSdk(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }

    override fun suppressedExceptions(exception: Throwable): List<Throwable> =
        if (isAtLeastSdk(Build.VERSION_CODES.KITKAT)) {
            exception.suppressed.asList()
        } else {
            super.suppressedExceptions(exception)
        }
}
