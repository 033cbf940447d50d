/*
 * Draws a full-width horizontal Material divider in the required color. Its thickness is applied
 * as the modifier height and defaults to 1 dp.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Divider as MaterialDivider

@Composable
fun Divider(
    thickness: Dp = 1.dp,
    color: Color) {
    MaterialDivider(modifier = Modifier.fillMaxWidth().height(thickness), color = color)
}
