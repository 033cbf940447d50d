/*
 * Keeps one reusable card body that draws only a transparent Box filling all the space its column
 * gives it.
 */
package app.expandable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object CardComposables {

    val `lambda-515691325`: @Composable ColumnScope.() -> Unit = {
        Box(Modifier.fillMaxSize().background(Color.Transparent))
    }

    /**
     * Returns the same stored lambda on every read, so callers never get a new instance.
     */
    val cardContent: @Composable ColumnScope.() -> Unit get() = `lambda-515691325`
}
