/*
 * Shows legal-terms text containing a link, plus a switch the user toggles to accept the terms.
 * setLegalTerms fills the text by substituting the URL into a {{url}} template, stores the
 * caller's callback and enables the switch. enableSwitch and disableSwitch attach or drop the
 * listener that forwards checked changes to that callback, and they set the switch's enabled
 * state. isAccepted and setValue read and write the switch directly.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.view.ext.TextStyler
import app.view.ext.setHtmlText
import es.pelrevia.rentabilibar.R

class LegalTermsViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_legal_terms, this, true)
    }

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
     * Starts as a no-op, so an enabled switch can fire before setLegalTerms supplies a callback.
     */
    private var onStatusChange: (Boolean) -> Unit = {}

    fun disableSwitch() {
        with(getCachedView(ResourceIds.legalTermsCheck) as SwitchCompat) {
            // The empty listener keeps later checked changes from reaching onStatusChange.
            setOnCheckedChangeListener { _, _ -> }
            isEnabled = false
        }
    }

    fun enableSwitch() {
        with(getCachedView(ResourceIds.legalTermsCheck) as SwitchCompat) {
            setOnCheckedChangeListener { _, isChecked -> onStatusChange(isChecked) }
            isEnabled = true
        }
    }

    fun isAccepted(): Boolean {
        return (getCachedView(ResourceIds.legalTermsCheck) as SwitchCompat).isChecked
    }

    fun setLegalTerms(legalTermsUrlPlaceholder: String, legalTermsUrl: String, onStatusChange: (Boolean) -> Unit) {
        with(getCachedView(ResourceIds.legalTermsText) as AppCompatTextView) {
            // Every {{url}} occurrence is replaced before the text is rendered as HTML. For
            // example, "Accept {{url}}" with url "X" becomes "Accept X".
            setHtmlText(legalTermsUrlPlaceholder.replace("{{url}}", legalTermsUrl))
        }

        this.onStatusChange = onStatusChange
        enableSwitch()
    }

    /**
     * Sets the value through isChecked, so while the switch is enabled the listener fires and
     * onStatusChange receives the new value.
     */
    fun setValue(value: Boolean) {
        (getCachedView(ResourceIds.legalTermsCheck) as SwitchCompat).isChecked = value
    }

    companion object
}
