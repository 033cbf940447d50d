/*
 * Pairs a computed size with the Compose modifier it applies to.
 */
package ui.sizing

import androidx.compose.ui.Modifier
import ui.size.Size

internal data class SizeAndModifier(
    val size: Size,
    val modifier: Modifier
)
