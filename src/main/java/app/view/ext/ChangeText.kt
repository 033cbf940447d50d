/*
 * Writes a signed percentage and colours it by sign. It either delegates everything to the arrow
 * helper, or builds the text here and delegates only the colour.
 */
package app.view.ext

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.extensions.setRelativePercentageColor
import app.extensions.setRelativePercentageValue

/**
 * Shows a growth percentage: "+ 12%" or "-5%" coloured by its sign, with the up or down arrow when
 * showArrow is set. A null change shows "-".
 */
fun TextView.applyChange(
    change: Int?,
    @DrawableRes upArrow: Int,
    @DrawableRes downArrow: Int,
    @ColorRes upTextColor: Int,
    @ColorRes downTextColor: Int,
    showArrow: Boolean,
) {
    if (showArrow) {
        setRelativePercentageValue(change, upArrow, downArrow, upTextColor, downTextColor)
    } else {
        // 12 gives "+ 12%" and -5 gives "-5%". 0 gives "0%" with no plus, because only positive
        // values get the prefix.
        text = change?.let { if (it > 0) "+ ${it.formatCount()}%" else "${it.formatCount()}%" } ?: "-"
        setRelativePercentageColor(change, upTextColor, downTextColor)
    }
}
