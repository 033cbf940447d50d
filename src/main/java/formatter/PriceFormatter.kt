/*
 * Maps a purchase format to drawables and words with when-expressions whose else branch is boxes,
 * so null and any other Amount fall there. Most public functions only delegate to iconRes,
 * inactiveIcon, unitSingular, unitsPlural or formatQuantity, so a mapping is changed in those. The
 * words come from string resources through the Context passed with each call.
 */
package formatter

import android.content.Context
import androidx.annotation.DrawableRes
import es.pelrevia.rentabilibar.R
import product.Amount

/**
 * Words and icons of a promotion's purchase format (boxes, barrels, duotank). A missing or other
 * format reads as boxes, the default format of the promotions.
 */
class PriceFormatter {

    // ---- icons

    @DrawableRes
    fun iconRes(context: Context, format: Amount?): Int = when (format) {
        // Only BARRELS and TANK have drawables of their own; TANK uses the duotank one.
        Amount.BARRELS -> R.drawable.ic_format_barrels
        Amount.TANK -> R.drawable.ic_format_duotank
        else -> R.drawable.ic_format_boxes
    }

    /**
     * The active look is the plain iconRes drawable; only the inactive look has drawables of its
     * own.
     */
    @DrawableRes
    fun activeIcon(context: Context, format: Amount?): Int = iconRes(context, format)

    @DrawableRes
    fun inactiveIcon(context: Context, format: Amount?): Int = when (format) {
        // Branch for branch like iconRes, so a new format needs a branch in both.
        Amount.BARRELS -> R.drawable.ic_format_barrels_inactive
        Amount.TANK -> R.drawable.ic_format_duotank_inactive
        else -> R.drawable.ic_format_boxes_inactive
    }

    @DrawableRes
    fun imageResourceFor(context: Context, format: Amount?): Int = iconRes(context, format)

    @DrawableRes
    fun getFormatIcon(context: Context, format: Amount?): Int = iconRes(context, format)

    /**
     * A prize gets the icon of its format, the same as a purchase.
     */
    @DrawableRes
    fun getPrizeIcon(context: Context, prize: Amount?): Int = iconRes(context, prize)

    // ---- unit words

    fun unitSingular(context: Context, format: Amount?): String = context.getString(
        when (format) {
            // TANK reads the duotank word; unitsPlural follows the same branches with the plural
            // strings.
            Amount.BARRELS -> R.string.promos_format_barrels_singular
            Amount.TANK -> R.string.promos_format_duotank_singular
            else -> R.string.promos_format_boxes_singular
        }
    )

    fun unitsPlural(context: Context, format: Amount?): String = context.getString(
        when (format) {
            Amount.BARRELS -> R.string.promos_format_barrels_plural
            Amount.TANK -> R.string.promos_format_duotank_plural
            else -> R.string.promos_format_boxes_plural
        }
    )

    /**
     * Same word as unitSingular; pluralUnit likewise returns unitsPlural.
     */
    fun singularUnit(context: Context, format: Amount?): String = unitSingular(context, format)

    fun pluralUnit(context: Context, format: Amount?): String = unitsPlural(context, format)

    /** The unit word for [count] units: singular for exactly one, plural otherwise (and when unknown). */
    fun formatQuantity(context: Context, format: Amount?, count: Int?): String =
        if (count == 1) unitSingular(context, format) else unitsPlural(context, format)

    /**
     * format, formatAmount, formatAmountWithUnits and formatValue all return formatQuantity's unit
     * word alone, without the count.
     */
    fun format(context: Context, format: Amount?, count: Int?): String = formatQuantity(context, format, count)

    /**
     * With count left at its null default, the word is plural.
     */
    fun formatAmount(context: Context, format: Amount?, count: Int? = null): String =
        formatQuantity(context, format, count)

    fun formatAmountWithUnits(context: Context, format: Amount?, count: Int?): String =
        formatQuantity(context, format, count)

    fun formatValue(context: Context, format: Amount?, count: Int?): String = formatQuantity(context, format, count)

    // ---- words around the purchased units ("Compraste <purchase> 3 cajas <amount>")

    fun purchaseSingular(context: Context, format: Amount?): String =
        context.getString(R.string.promos_format_purchase_singular)

    /**
     * Reads one string whatever format is passed; the caller picks singular or plural.
     */
    fun purchasePlural(context: Context, format: Amount?): String =
        context.getString(R.string.promos_format_purchase_plural)

    fun amountSingular(context: Context, format: Amount?): String =
        context.getString(R.string.promos_format_amount_singular)

    fun amountPlural(context: Context, format: Amount?): String =
        context.getString(R.string.promos_format_amount_plural)
}
