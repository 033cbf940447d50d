/*
 * Builds a chip view by inflating a brand chip layout into this linear layout, then sets the inner
 * chip's text, selected state and click action from the constructor arguments.
 */
package chips

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.R

@SuppressLint("ViewConstructor")
class FilterChip constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    text: String,
    onClickListener: () -> Unit,
    isSelected: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_product_brand_chip, this)

        with(findViewById<Chip>(R.id.cFilter)) {
            this.text = text
            this.isSelected = isSelected
            // The listener ignores the clicked view and only runs the supplied callback.
            setOnClickListener { onClickListener() }
        }
    }
}
