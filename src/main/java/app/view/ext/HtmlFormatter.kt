package app.view.ext

import android.graphics.Color
import android.text.Html
import android.text.Spanned
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.core.text.HtmlCompat
import java.util.Locale

/**
 * Returns the string of an Html converted to Spanned
 *
 * @return the string as a Spanned
 */
fun String.toSpanned(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/**
 * Converts string to lowercase and capitalizes its first letter
 */
fun String.normalizeLowerCase(): String = this.lowercase(Locale.getDefault()).capitalize()

/**
 * Converts string to lowercase and capitalizes the first letter of each word
 */
fun String.normalizeWords(): String =
    lowercase(Locale.ROOT)
        .split(" ").joinToString(" ") { part -> part.capitalize() }

/**
 * Returns the string parsed as a color. If empty, then transparent
 */
fun String.toColorLong(): ComposeColor = if (isEmpty()) {
    // Only the empty string maps to Transparent. A blank but non-empty string goes on to
    // parseColor.
    ComposeColor.Transparent
} else {
    // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as "#12" or
    // " ".
    ComposeColor(Color.parseColor(this))
}

/**
 * Just like [String.ifBlank], but returns null if the String is blank
 */
fun String.blankToNull(): String? = ifBlank { null }

/**
 * The pieces join as FONT_WRAP_1 + FONT_WRAP_2 + font + FONT_WRAP_3 + body + FONT_WRAP_4. font is
 * a file name under assets/fonts, and the body is inserted without escaping.
 */
private const val FONT_WRAP_1 = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;"
private const val FONT_WRAP_2 = "src: url(\"file:///android_asset/fonts/"
private const val FONT_WRAP_3 = "\")}body {font-family: MyFont;font-size: medium;text-align: justify;}</style></head><body>"
private const val FONT_WRAP_4 = "</body></html>"

/** Wraps the string in HTML tags, and indicates the font, for the view WebView **/
fun String.wrapHtmlWithFont(font: String): String = FONT_WRAP_1 + FONT_WRAP_2 + font + FONT_WRAP_3 + this + FONT_WRAP_4

/** Converts final HTML string to spanned */
@Suppress("DEPRECATION")
fun String.toSpannedHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/* Adapts line breaks before rendering the HTML */
fun String.toHtmlWithBreaks(): Spanned =
    HtmlCompat.fromHtml(
        replace("\n", "<br/>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )

/** The same helpers in the form the screens call them: HtmlFormatter.toSpannedHtml(text). */
object HtmlFormatter {
    fun toSpanned(html: String): Spanned = html.toSpanned()

    fun toSpannedHtml(html: String): Spanned = html.toSpannedHtml()

    /** HTML text as shown in a TextView */
    fun format(html: String): Spanned = html.toSpannedHtml()

    /** HTML text as shown in a TextView */
    fun fromHtml(html: String): Spanned = html.toSpannedHtml()

    fun toHtmlWithBreaks(text: String): Spanned = text.toHtmlWithBreaks()

    fun normalizeWords(text: String): String = text.normalizeWords()

    fun wrapHtmlWithFont(html: String, font: String): String = html.wrapHtmlWithFont(font)

    fun wrapHtml(html: String, font: String): String = html.wrapHtmlWithFont(font)
}

/** The HTML text as shown in a TextView */
fun String.fromHtml(): Spanned = toSpannedHtml()

/** The HTML text as shown in a TextView */
fun String.asHtml(): Spanned = toSpannedHtml()

/** The HTML text as shown in a TextView */
fun String.formatHtml(): Spanned = toSpannedHtml()
