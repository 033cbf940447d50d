/*
 * Wraps a filter chip layout in a linear layout, giving the inner chip its text, initial checked
 * state and a click action that runs the supplied callback.
 */
package chips

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.R

@SuppressLint("ViewConstructor")
class FilterItemView : LinearLayout {

    /**
     * This is the only constructor, so the view is meant to be built in code; XML inflation needs
     * a two-argument constructor.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        text: String,
        onClickChip: () -> Unit,
        isSelected: Boolean = false
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_product_filter_chip, this)

        findViewById<Chip>(R.id.cFilter).apply {
            this.text = text
            this.isChecked = isSelected
            setOnClickListener { onClickChip() }
        }
    }
}
