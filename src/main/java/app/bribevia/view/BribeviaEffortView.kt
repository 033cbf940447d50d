/*
 * Shows one product row: a circular brand image, a title, a subtitle and a format icon whose style
 * depends on whether the row is a gift. The caller passes every text already built, so bind only
 * places the texts and picks the icon and colours. Focus is turned off after inflating, as in the
 * other rows.
 */
package app.bribevia.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.presentation.widget.ImageLoader
import formatter.PriceFormatter
import kotlinx.android.synthetic.main.view_item_effort_bribevia.view.*
import product.Amount

class BribeviaEffortView: ConstraintLayout {

    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_item_effort_bribevia, this, true)
        setFocusable(false)
        setFocusableInTouchMode(false)
    }

    fun bind(imageLoader: ImageLoader, imageUrl: String, format: Amount, title: String, subtitle: String, isGift: Boolean) {
        val priceFormatter = PriceFormatter()

        imageLoader.loadCircular(imageBrand, imageUrl, 10)
        textTitle.text = title
        textSubtitle.text = subtitle

        // The two branches cover every Boolean value, and each sets the icon and both text
        // colours, so a view bound twice is fully restyled: gift rows get the active icon and
        // white text, other rows the inactive icon and the outerSpace colour.
        when {
            isGift -> {
                imageFormat.setImageResource(priceFormatter.activeIcon(context, format))
                textTitle.setTextColor(Color.WHITE)
                textSubtitle.setTextColor(Color.WHITE)
            }
            !isGift -> {
                imageFormat.setImageResource(priceFormatter.inactiveIcon(context, format))
                textTitle.setTextColor(context.getColor(R.color.outerSpace))
                textSubtitle.setTextColor(context.getColor(R.color.outerSpace))
            }
        }
    }

}
