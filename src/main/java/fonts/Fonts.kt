package fonts

import androidx.compose.ui.text.font.FontFamily

/** The app's text family: the device's sans-serif face (the app's own typeface is not bundled). */
fun appFontFamily(): FontFamily = FontFamily.SansSerif
