/*
 * Holds reusable composable lambdas: emptyContent hands out one that draws nothing, and
 * `lambda-2111399719` shows the text "Content".
 */
package app.expandable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    val `lambda-661226241`: @Composable () -> Unit = {
    }

    val emptyContent: @Composable () -> Unit get() = `lambda-661226241`

    val `lambda-2111399719`: @Composable () -> Unit = {
        Text("Content")
    }
}
