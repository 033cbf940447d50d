/*
 * Both value setters write the text first and then call setSignDecoration. That method picks the
 * arrow drawable and leaves the colour to setRelativePercentageColor, so text, arrow and colour
 * follow the same sign test.
 */
package app.extensions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.view.ext.formatCount

/**
 * Text helpers for the purchase variations: a percentage is coloured and given an arrow by its
 * sign. A null value has no comparison period and shows "-" in the default colour, without arrow.
 */

/** Colours the text by the sign of [value]: positive, negative, or left as it is for 0 and null. */
fun TextView.setRelativePercentageColor(value: Int?, @ColorRes positiveColor: Int, @ColorRes negativeColor: Int) {
    when {
        // 0 and null keep the view's current text colour; nothing is reset here.
        value == null || value == 0 -> Unit
        value > 0 -> setTextColor(ContextCompat.getColor(context, positiveColor))
        else -> setTextColor(ContextCompat.getColor(context, negativeColor))
    }
}

/** Shows "12%" with the arrow and colour of its sign; 0 shows "0%" with neither. */
fun TextView.setPercentageValue(
    value: Int?,
    @DrawableRes ifPositive: Int,
    @DrawableRes ifNegative: Int,
    @ColorRes positiveColor: Int,
    @ColorRes negativeColor: Int
) {
    // A negative keeps whatever sign formatCount writes; no sign is added here.
    text = value?.let { "${it.formatCount()}%" } ?: "-"
    setSignDecoration(value, ifPositive, ifNegative, positiveColor, negativeColor)
}

/** Like [setPercentageValue], but a rise carries its "+ " sign, as in "+ 12%". */
fun TextView.setRelativePercentageValue(
    value: Int?,
    @DrawableRes ifPositive: Int,
    @DrawableRes ifNegative: Int,
    @ColorRes positiveColor: Int,
    @ColorRes negativeColor: Int
) {
    // Only values above 0 get the "+ " prefix, e.g. 12 gives "+ " then formatCount(12) then "%"; 0
    // and negatives are written as in setPercentageValue.
    text = value?.let { if (it > 0) "+ ${it.formatCount()}%" else "${it.formatCount()}%" } ?: "-"
    setSignDecoration(value, ifPositive, ifNegative, positiveColor, negativeColor)
}

private fun TextView.setSignDecoration(
    value: Int?,
    @DrawableRes ifPositive: Int,
    @DrawableRes ifNegative: Int,
    @ColorRes positiveColor: Int,
    @ColorRes negativeColor: Int
) {
    val arrow = when {
        // A drawable id of 0 means no drawable, so 0 and null clear any arrow left from an earlier
        // value.
        value == null || value == 0 -> 0
        value > 0 -> ifPositive
        else -> ifNegative
    }
    // Only the left slot is set; top, right and bottom are cleared on each call.
    setCompoundDrawablesWithIntrinsicBounds(arrow, 0, 0, 0)
    setRelativePercentageColor(value, positiveColor, negativeColor)
}
