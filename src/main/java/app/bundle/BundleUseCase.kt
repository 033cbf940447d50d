/*
 * Nullable navigation type whose fromBundle returns null for a null bundle, else reads the key.
 */
package app.bundle

import android.os.Bundle
import androidx.navigation.NavType

abstract class BundleUseCase<T> : NavType<T>(isNullableAllowed = true) {
    fun fromBundle(bundle: Bundle?, key: String): T? = when {
        bundle != null -> get(bundle, key)
        else -> null
    }
}
