/*
 * Builds styled text for TextViews by wrapping a string in a SpannableString, laying spans over
 * character ranges (text appearance, Calligraphy typeface, foreground color, strikethrough,
 * relative size) and assigning the result as the view's text. The signed-amount helpers choose a
 * text color and a compound drawable from the sign of an amount, treating null like zero, and then
 * post a relayout so autosized text is measured again. The span-building functions call
 * disableAllCaps before setting text. The TextStyler object only forwards to these extensions,
 * taking the view as its first argument.
 */
package app.view.ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import drawables.RelativeDrawableWrapper
import es.pelrevia.rentabilibar.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

/**
 * Refresh autosize TextViews to recalculate size
 */
fun TextView.refreshAutosizeBaseline() {
    // Posting defers requestLayout until after the current message, so the layout pass sees the
    // text and drawables that the caller has just set.
    post {
        requestLayout()
    }
}

/** Replace text with the Html provided and adds a listener to handle hyperlinks inside Html */
fun TextView.setHtmlText(htmlText: String) {
    // toSpanned parses the markup with Html.FROM_HTML_MODE_LEGACY, so link tags become URL spans.
    text = htmlText.toSpanned()
    // Without LinkMovementMethod, URL spans are drawn as links but taps on them do nothing.
    movementMethod = LinkMovementMethod.getInstance()
}

/** Sets a text made up of a prefix and a suffix. Prefix and suffix can be styled with different style. */
fun TextView.setPrefixSuffixText(
    prefixText: String,
    suffixText: String,
    prefixFontDimen: Int? = null,
    prefixFontPath: String? = null,
    suffixFontDimen: Int? = null,
    suffixFontPath: String? = null,
    @ColorRes textColorRes: Int? = null
) {
    // Runs before the span-built text is assigned, so the all-caps setting is turned off by the
    // time the text is set (below Android P only).
    disableAllCaps()

    // The prefix covers the range [0, prefix length) and the suffix covers [prefix length, full
    // length). For example, "12" + " €" gives a prefix span of 0..2 and a suffix span of 2..4.
    val completeText = prefixText + suffixText
    SpannableString(completeText)
        .also { spannableString ->
            prefixFontDimen?.let { appearance ->
                spannableString.setSpan(
                    TextAppearanceSpan(context, appearance),
                    0,
                    prefixText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // TypefaceUtils.load reads the font from the app's assets at the given path, and the
            // typeface span applies it to the prefix range only.
            prefixFontPath?.let { font ->
                spannableString.setSpan(
                    CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, font)),
                    0,
                    prefixText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Each optional style is applied only when its argument is non-null. If both are null,
            // the suffix keeps the view's own style.
            suffixFontDimen?.let { appearance ->
                spannableString.setSpan(
                    TextAppearanceSpan(context, appearance),
                    prefixText.length,
                    completeText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            suffixFontPath?.let { font ->
                spannableString.setSpan(
                    CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, font)),
                    prefixText.length,
                    completeText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // A single color covers both prefix and suffix, and it is applied only when
            // textColorRes is given.
            textColorRes?.let { colorResource ->
                val color = ContextCompat.getColor(context, colorResource)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    completeText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The assignment happens inside also. The function itself returns nothing.
            text = spannableString
        }
}

/** Sets a price with strikethrough style text for the orderPrice, orderOriginalPrice and orderDiscount of the textview */
fun TextView.setPriceWithStrikethrough(
    orderPrice: Int,
    orderOriginalPrice: Int,
    orderDiscount: Int
) {
    // Called before setting text, as in the other span builders.
    disableAllCaps()

    val priceText = formatPrice(orderPrice)
    val priceOriginalText = formatPrice(orderOriginalPrice)
    val discountText = "(-${orderDiscount}%)"

    // Layout of the text: the current price, three spaces, the original price, one space, then the
    // discount. A discount of 20 gives the final segment "(-20%)".
    val completeText = "$priceText   $priceOriginalText $discountText"
    SpannableString(completeText)
        .also { spannableString ->
            spannableString.setSpan(
                TextAppearanceSpan(context, R.style.TextSize14),
                0,
                completeText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Uses a fixed font asset path for the whole string.
            spannableString.setSpan(
                CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, "fonts/Pelrevia-Regular.ttf")),
                0,
                completeText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The strikethrough covers only the first segment, which is priceText formatted from
            // orderPrice.
            spannableString.setSpan(
                StrikethroughSpan(),
                0,
                priceText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Inside run, this is the resolved color int that the span receives.
            ContextCompat.getColor(context, R.color.outerSpace).run {
                spannableString.setSpan(
                    ForegroundColorSpan(this),
                    0,
                    completeText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            text = spannableString
        }
}

/** Set a string with style (and a color resource if needed) */
fun TextView.setStyledText(
    text: String,
    fontPath: String,
    textAppearance: Int? = null,
    @ColorRes colorRes: Int? = null
) {
    disableAllCaps()

    // The text parameter shadows TextView.text, which is why the final assignment is written as
    // this.text.
    SpannableString(text)
        .also { spannableString ->
            spannableString.setSpan(
                CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, fontPath)),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The appearance span is optional. The typeface span above is always applied.
            textAppearance?.let { appearance ->
                spannableString.setSpan(
                    TextAppearanceSpan(context, appearance),
                    0,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The color span is added only when a color resource is given.
            colorRes?.let { colorResource ->
                val color = ContextCompat.getColor(context, colorResource)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    0,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            this.text = spannableString
        }
}

/**
 * Sets the drawable at the start of the TextView and ensures it respects the drawable's bounds
 *
 * @param drawable The drawable to be set at the start position
 */
fun TextView.setDrawableStart(drawable: Drawable) {
    // The wrapper receives the original drawable, and both get bounds below.
    val wrappedDrawable = RelativeDrawableWrapper(drawable)

    // setCompoundDrawables draws drawables at their current bounds without resizing them, so both
    // bounds are set to the intrinsic size first. Without this step the drawable could have empty
    // bounds.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    wrappedDrawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    // The drawable goes into the left slot, and the top, right and bottom slots are cleared.
    setCompoundDrawables(wrappedDrawable, null, null, null)
}

/**
 * Sets the formatted amount, a color matching its sign, and an icon on the right, then asks
 * autosize to recompute.
 */
fun TextView.setSignedAmount(
    amount: Int?,
    @DrawableRes positiveDrawableResId: Int,
    @DrawableRes negativeDrawableResId: Int,
    @ColorRes positiveColorResId: Int?,
    @ColorRes negativeColorResId: Int?
) {
    text = formatSigned(amount, true)
    applySignColor(amount, positiveColorResId, negativeColorResId)

    // Null and zero both give 0, which means no drawable. An amount of -5 selects
    // negativeDrawableResId.
    val drawableId = when {
        amount == null -> 0
        amount > 0 -> positiveDrawableResId
        amount < 0 -> negativeDrawableResId
        else -> 0
    }
    // A resource id of 0 clears the right-hand drawable.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
    // Refreshes after both text and drawables have changed, since both affect the space left for
    // autosized text.
    refreshAutosizeBaseline()
}

fun TextView.setSignedAmountWithSymbol(
    amount: Int?,
    @DrawableRes positiveDrawableResId: Int,
    @DrawableRes negativeDrawableResId: Int,
    drawableAtStart: Boolean = false,
    @ColorRes positiveColorResId: Int? = null,
    @ColorRes negativeColorResId: Int? = null,
    stylePercent: Boolean = true
) {
    // With stylePercent, the first '%' in the formatted text is shrunk by buildPercentSpan.
    text = if (stylePercent) {
        buildPercentSpan(formatSignedWithSymbol(amount, true))
    } else {
        formatSignedWithSymbol(amount, true)
    }
    applySignColor(amount, positiveColorResId, negativeColorResId)

    val drawableId = when {
        amount == null -> 0
        amount > 0 -> positiveDrawableResId
        amount < 0 -> negativeDrawableResId
        else -> 0
    }

    // The Pair is destructured into left and right resource ids. With drawableAtStart true the
    // icon goes left and the right slot gets 0.
    val (drawableStart, drawableEnd) =
        if (drawableAtStart) drawableId to 0
        else 0 to drawableId

    setCompoundDrawablesWithIntrinsicBounds(drawableStart, 0, drawableEnd, 0)
    refreshAutosizeBaseline()
}

fun TextView.applySignColor(
    amount: Int?,
    @ColorRes positiveColorResId: Int?,
    @ColorRes negativeColorResId: Int?
) {
    // Accepts optional color overrides, falling back to defaults inside colorForSign.
    setTextColor(colorForSign(context, amount, positiveColorResId, negativeColorResId))
}

private fun colorForSign(
    context: Context,
    amount: Int?,
    @ColorRes positiveColorResId: Int?,
    @ColorRes negativeColorResId: Int?
): Int {
    // Null and zero share the neutral color. Positive and negative amounts use the given resource,
    // or a default when it is null. For example, amount 3 with positiveColorResId null resolves
    // R.color.appleGreen.
    val colorId = when {
        amount == null -> R.color.outerSpace
        amount > 0 -> positiveColorResId ?: R.color.appleGreen
        amount < 0 -> negativeColorResId ?: R.color.venetianRed
        else -> R.color.outerSpace
    }
    return ContextCompat.getColor(context, colorId)
}

/**
 * Only the first '%' is styled. For "+12%" the index is 3, so the character range 3..4 is drawn at
 * 0.6 of the normal size.
 */
private fun buildPercentSpan(text: String): Spannable =
    SpannableString(text).also { spannable ->
        val percentIndex = text.indexOf('%')
        // The check skips both "not found" (-1) and a '%' at index 0.
        if (percentIndex > 0) {
            spannable.setSpan(
                RelativeSizeSpan(0.6f),
                percentIndex,
                percentIndex + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

/** Disable all the characters in a TextView to be upper case (only below Android P) */
fun TextView.disableAllCaps() {
    // On Android P and above, the view's all-caps setting is left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        isAllCaps = false
    }
}

/** Used to enable links with hyperlinks in XML */
fun TextView.enableLinks() {
    // The same movement method that setHtmlText installs, here for text that already carries link
    // spans.
    movementMethod = LinkMovementMethod.getInstance()
}

/** The same helpers in the form the screens call them: TextStyler.enableLinks(textView). */
object TextStyler {
    /**
     * enableLinks, linkify and stylize all perform the same call.
     */
    fun enableLinks(textView: TextView) = textView.enableLinks()

    /** Makes the links in the text tappable */
    fun linkify(textView: TextView) = textView.enableLinks()

    /** Makes the links in the text tappable */
    fun stylize(textView: TextView) = textView.enableLinks()

    /**
     * Forwards unchanged. setTextStyle below is an identical alias.
     */
    fun setStyledText(
        textView: TextView,
        text: String,
        fontPath: String,
        textAppearance: Int? = null,
        @ColorRes colorRes: Int? = null
    ) = textView.setStyledText(text, fontPath, textAppearance, colorRes)

    fun setTextStyle(
        textView: TextView,
        text: String,
        fontPath: String,
        textAppearance: Int? = null,
        @ColorRes colorRes: Int? = null
    ) = textView.setStyledText(text, fontPath, textAppearance, colorRes)

    /**
     * Parameter names differ from the extension: prefixAppearance and suffixAppearance feed the
     * FontDimen arguments, and colorRes feeds textColorRes.
     */
    fun setPrefixSuffixText(
        textView: TextView,
        prefixText: String,
        suffixText: String,
        prefixAppearance: Int? = null,
        prefixFont: String? = null,
        suffixAppearance: Int? = null,
        suffixFont: String? = null,
        @ColorRes colorRes: Int? = null
    ) = textView.setPrefixSuffixText(prefixText, suffixText, prefixAppearance, prefixFont, suffixAppearance, suffixFont, colorRes)

    /**
     * Forwards to the extension, which places the drawable in the left slot.
     */
    fun setDrawableStart(textView: TextView, drawable: Drawable) = textView.setDrawableStart(drawable)

    /**
     * Forwards the sign color choice without changing text or drawables.
     */
    fun applySignColor(
        textView: TextView,
        amount: Int?,
        @ColorRes positiveColorResId: Int?,
        @ColorRes negativeColorResId: Int?
    ) = textView.applySignColor(amount, positiveColorResId, negativeColorResId)

    /**
     * Forwards with the color resources passed through as given.
     */
    fun setSignedAmount(
        textView: TextView,
        amount: Int?,
        @DrawableRes positiveDrawableResId: Int,
        @DrawableRes negativeDrawableResId: Int,
        @ColorRes positiveColorResId: Int?,
        @ColorRes negativeColorResId: Int?
    ) = textView.setSignedAmount(amount, positiveDrawableResId, negativeDrawableResId, positiveColorResId, negativeColorResId)
}

/** Shows the HTML text with tappable links */
fun TextView.setHtml(htmlText: String) = setHtmlText(htmlText)

/** Makes the links in the text tappable */
fun TextView.makeLinksClickable() = enableLinks()
