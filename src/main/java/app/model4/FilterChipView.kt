/*
 * Inflates a layout holding a Material chip into this LinearLayout, sets the chip's text and
 * checked state from the constructor arguments, and forwards chip clicks to the given callback.
 */
package app.model4

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.R.id as ViewIds

@SuppressLint("ViewConstructor")
class FilterChipView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    text : String,
    onClickChip : () -> Unit,
    checked : Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {
	
	init {
		inflate(context, R.layout.view_product_filter_chip, this)
		
		// The !! makes construction fail if the inflated layout has no view with this id.
		val chip: Chip = findViewById(ViewIds.cFilter)!!
		
		chip.text = text
		chip.isChecked = checked
		
		// The callback receives neither the chip nor its checked state.
		chip.setOnClickListener { onClickChip() }
	}
}
