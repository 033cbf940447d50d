/*
 * Inflates a legal-terms layout and lets callers set the checked state of its checkbox. Child
 * lookups go through getCachedView, which keeps found views in a map by id.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R.id as ResourceIds
import es.pelrevia.rentabilibar.R

class LegalTermsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val viewCache = mutableMapOf<Int, View>()
    private var onStatusChange: (Boolean) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.view_legal_terms_old, this, true)
    }

    /**
     * Null results are not stored, so a missing id is searched again each time.
     */
    fun getCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * Requires the inflated layout to hold a CheckBox with this id. Otherwise the cast throws.
     */
    fun setValue(value: Boolean) {
        (getCachedView(ResourceIds.legalTermsCheck) as CheckBox).isChecked = value
    }

    companion object
}
