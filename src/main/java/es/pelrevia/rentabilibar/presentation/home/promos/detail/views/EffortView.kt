/*
 * Inflates R.layout.view_list_effort into this LinearLayout as its children, then clears both
 * focusable flags so the view itself doesn't take focus from keys or touch.
 */
package es.pelrevia.rentabilibar.presentation.home.promos.detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import es.pelrevia.rentabilibar.R

class EffortView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_list_effort, this, true)
        isFocusable = false
        isFocusableInTouchMode = false

    }
}
