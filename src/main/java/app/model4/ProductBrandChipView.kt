/*
 * Inflates a layout holding one Material chip, sets its text and selected state, and, on each
 * click, passes the chip's fixed index to the supplied callback.
 */
package app.model4

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.R

/**
 * The text and callback have no defaults, so this view can only be built from code, never inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class ProductBrandChipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    text: String,
    onClickListener: (Int) -> Unit,
    selected: Boolean = false,
    index: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    init {
        inflate(context, R.layout.view_product_brand_chip, this)
        // The `!!` throws if the layout has no `cFilter` chip.
        findViewById<Chip>(R.id.cFilter)!!.apply {
            setText(text)
            isSelected = selected
            setOnClickListener {
                onClickListener(index)
            }
        }
    }

}
