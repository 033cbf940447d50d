/*
 * Holds a composable lambda that emits nothing, for any slot that needs empty content.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable

object PlaceholderSingletons {
    val placeholderComposable: @Composable () -> Unit = {
        PlaceholderContent()
    }

    object PlaceholderContent {
        @Composable
        operator fun invoke() {
        }
    }
}
