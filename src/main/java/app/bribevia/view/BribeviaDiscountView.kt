/*
 * Shows one discount entry: the percentage and a "+units" line whose quantity word comes from
 * PriceFormatter for the given Amount. Focus is turned off after inflating, so the row does not
 * take focus itself.
 */
package app.bribevia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R
import formatter.PriceFormatter
import kotlinx.android.synthetic.main.view_item_discount_bribevia.view.*
import app.model4.Discount
import product.Amount

class BribeviaDiscountView: ConstraintLayout {

    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_item_discount_bribevia, this, true)
        setFocusable(false)
        setFocusableInTouchMode(false)
    }

    fun bind(discount: Discount, format: Amount) {
        val priceFormatter = PriceFormatter()
        textDiscount.text = discount.percentage.toString()
        // For units 3 the text is "+3 " followed by whatever formatQuantity returns for format and
        // 3.
        textUnits.text = "+" + discount.units + " " + priceFormatter.formatQuantity(context, format, discount.units)
    }
}
