/*
 * Each spacing except mediumSize16 is a getter over DimensionsKt, read afresh on every access.
 */
package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Kotlin view of the spacings kept in DimensionsKt, plus the paddings the Compose screens use.

val spacingMedium: Dp get() = Dp(DimensionsKt.getSpacingMedium())
val spacingSmall: Dp get() = Dp(DimensionsKt.getSpacingSmall())

/**
 * A fixed 16.dp, unaffected by DimensionsKt; every other padding here follows spacingMedium or
 * spacingSmall.
 */
val mediumSize16: Dp = 16.dp
val DefaultSpacing: Dp get() = spacingMedium
val defaultMargin: Dp get() = spacingMedium
val CardPadding: Dp get() = spacingMedium
val contactCardPadding: Dp get() = spacingMedium
val contentPadding: Dp get() = spacingMedium
val pagerTopSpacing: Dp get() = spacingMedium
val cardSpacing: Dp get() = spacingSmall

object AppDimens {
    fun screenPadding(): Dp = spacingMedium
}
