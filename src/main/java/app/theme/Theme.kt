/*
 * Holds the colours, spacing and font families the Compose screens read. AppComponent puts the
 * app's light colour scheme around any Compose section.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Theme values of the Compose sections. The app's own typefaces are not bundled: the families
// are the device's sans-serif face (the bold one holds only a bold face).

val AccentColor: Color = Color(0xFFFF1C24)
val cornflowerBlue: Color = Color(0xFF6495ED)

val DefaultSpacing: Dp = 16.dp
/**
 * Both spacing properties would compile to a getter named getDefaultSpacing. The explicit JVM name
 * keeps the two apart, so the file still compiles.
 */
@get:JvmName("getDefaultSpacingLowercase")
val defaultSpacing: Dp = DefaultSpacing

val bodyFontFamily: FontFamily = FontFamily.SansSerif
val headlineFontFamily: FontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Bold))
val fontFamilyRegular: FontFamily = FontFamily.SansSerif
val fontFamilyBold: FontFamily = FontFamily(Font(DeviceFontFamilyName("sans-serif"), FontWeight.Bold))

/** Wraps a Compose section in the app's Material theme. */
@Composable
fun AppComponent(content: @Composable () -> Unit) {
    // Only the roles listed here are set. Every other colour role keeps lightColorScheme's
    // default, so a widget using one of them will not show the accent.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AccentColor,
            onPrimary = Color.White,
            secondary = Color(0xFF4A4A4A),
            background = Color.White,
            onBackground = Color(0xFF050500),
            surface = Color.White,
            onSurface = Color(0xFF050500),
        ),
        content = content,
    )
}
