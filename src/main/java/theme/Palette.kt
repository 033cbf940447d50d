/*
 * Each colour is a getter, so every read calls ColorsKt and builds a new Color; the role values
 * and AppColors just return one of those base colours.
 */
package theme

import androidx.compose.ui.graphics.Color

// Kotlin view of the colours kept in ColorsKt (each stored there as a packed colour value),
// plus the named roles the Compose screens use.

val colorNavy: Color get() = Color(ColorsKt.getColorNavy().toULong())
/**
 * toULong keeps the stored Long's bits unchanged, the form Color's packed constructor takes.
 */
val colorSlate: Color get() = Color(ColorsKt.getColorSlate().toULong())
val colorMist: Color get() = Color(ColorsKt.getColorMist().toULong())
val colorLightGray: Color get() = Color(ColorsKt.getColorLightGray().toULong())
val colorGhostGray: Color get() = Color(ColorsKt.getColorGhostGray().toULong())
val colorSand: Color get() = Color(ColorsKt.getColorSand().toULong())
val colorPearl: Color get() = Color(ColorsKt.getColorPearl().toULong())
val colorAmber: Color get() = Color(ColorsKt.getColorAmber().toULong())

/** Titles: the darkest colour. */
val TitleColor: Color get() = colorNavy

/** Body text. */
val TextColor: Color get() = colorSlate

/** Thin separators between rows. */
val DividerColor: Color get() = colorPearl

/** Highlighted text (links, calls to action). */
val accentTextColor: Color get() = colorAmber

/** Tint of the small icons beside texts. */
val iconTintColor: Color get() = colorSlate

object AppColors {
    /**
     * Same as TextColor, which shares colorSlate with iconTintColor, so one change to colorSlate
     * moves all three.
     */
    fun primaryText(): Color = TextColor

    fun accent(): Color = accentTextColor

    /** Background of a detail screen's header block. */
    fun headerBackground(): Color = colorGhostGray
}
