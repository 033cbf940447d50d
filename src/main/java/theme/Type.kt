/*
 * Families are built once when the file loads, and the style helpers combine them with fixed
 * weights and sizes. The type functions and AppTypography's functions return a new TextStyle on
 * each call, while labelStyle, descriptionTextStyle and the objects' values are made once.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's typefaces (SF and the brand face) are not bundled, so every family is the device's
// sans-serif face: a regular family that takes the weight each Text asks for, and bold/medium
// families whose only face has that weight.

private fun deviceSans(weight: FontWeight): FontFamily =
    FontFamily(Font(DeviceFontFamilyName("sans-serif"), weight))

val appFontFamily: FontFamily = FontFamily.SansSerif
val PrimaryFontFamily: FontFamily = FontFamily.SansSerif
/**
 * The JvmName keeps this getter apart from PrimaryFontFamily's, since both would otherwise compile
 * to getPrimaryFontFamily in one class.
 */
@get:JvmName("getPrimaryFontFamilyLowercase")
val primaryFontFamily: FontFamily = FontFamily.SansSerif
val SecondaryFontFamily: FontFamily = FontFamily.SansSerif
/**
 * Same clash, with SecondaryFontFamily.
 */
@get:JvmName("getSecondaryFontFamilyLowercase")
val secondaryFontFamily: FontFamily = FontFamily.SansSerif
val bodyFontFamily: FontFamily = FontFamily.SansSerif
val textFontFamily: FontFamily = FontFamily.SansSerif
val mainFontFamily: FontFamily = FontFamily.SansSerif
val interFontFamily: FontFamily = FontFamily.SansSerif
val robotoFontFamily: FontFamily = FontFamily.SansSerif
val SanFranciscoFontFamily: FontFamily = FontFamily.SansSerif
val GothicFontFamily: FontFamily = FontFamily.SansSerif
/**
 * A family with a single face, so that face is the one matched whatever weight a Text asks for.
 */
val subtitleFontFamily: FontFamily = deviceSans(FontWeight.Medium)
val titleFontFamily: FontFamily = deviceSans(FontWeight.Bold)

object AppFonts {
    val regular: FontFamily = FontFamily.SansSerif
    val body: FontFamily = FontFamily.SansSerif
    val bold: FontFamily = deviceSans(FontWeight.Bold)
}

/**
 * All four helpers use appFontFamily and differ only in weight and size.
 */
fun typeTitle(): TextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp)
fun typeBody(): TextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
fun typeCaption(): TextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp)
/**
 * Bold at 12.sp, unlike labelStyle, which is Medium at 14.sp.
 */
fun typeLabel(): TextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Bold, fontSize = 12.sp)

val labelStyle: TextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp)
val descriptionTextStyle: TextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)

object AppTypography {
    fun regular(): FontFamily = AppFonts.regular

    fun bold(): FontFamily = AppFonts.bold

    fun body(): TextStyle = typeBody()

    fun label(): TextStyle = typeLabel()

    // Pairs the bold-only family with Bold, so the weight asked for and the face agree; subtitle
    // does the same with Medium.
    fun heading(): TextStyle = TextStyle(fontFamily = titleFontFamily, fontWeight = FontWeight.Bold, fontSize = 20.sp)

    fun subtitle(): TextStyle = TextStyle(fontFamily = subtitleFontFamily, fontWeight = FontWeight.Medium, fontSize = 16.sp)

    fun description(): TextStyle = descriptionTextStyle
}

object TypographyHolder {
    /**
     * Built on the object's first access, from the file-level families.
     */
    val titleStyle: TextStyle = TextStyle(fontFamily = titleFontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp)
    val bodyStyle: TextStyle = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp)
}
