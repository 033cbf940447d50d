package ui.sizing

import ui.modifier.Modifier
import ui.size.Size

internal data class SizeAndModifier(
    val size: Size,
    val modifier: Modifier
)
