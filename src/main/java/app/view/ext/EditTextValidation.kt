/*
 * Puts two listeners on a form field: a text watcher for edits and a focus listener that checks
 * the value on blur. Both paint through markFieldError, which skips whichever error view is null.
 */
package app.view.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.pelrevia.rentabilibar.R

/** The shortest value a field checked with minLenght accepts (a NIF/CIF has nine characters). */
private const val MIN_LENGTH = 9

/**
 * A required form field (its error views may be absent): typing hides its error and reports onValidChange; leaving it empty (or
 * shorter than a tax id when minLenght is set) shows the error text and marks the error line.
 * Every focus change is also reported to onFocusableChange.
 */
fun EditText.validate(
    errorTextView: TextView?,
    errorLine: View?,
    minLenght: Boolean = false,
    onValidChange: () -> Unit = {},
    onFocusableChange: (Boolean) -> Unit = {}
) {
    // Fires after every change, whether or not the value is valid, so onValidChange hears each
    // edit and the caller judges validity.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            markFieldError(errorTextView, errorLine, false)
            onValidChange()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    // Replaces any focus listener set earlier on this field, because a view holds only one.
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            val value = text.toString().trim()
            // Length counts the trimmed text, so " B1234567 " has eight characters and fails when
            // minLenght is set.
            val valid = value.isNotEmpty() && (!minLenght || value.length >= MIN_LENGTH)
            markFieldError(errorTextView, errorLine, !valid)
        }
        onFocusableChange(hasFocus)
    }
}

private fun markFieldError(errorTextView: TextView?, errorLine: View?, show: Boolean) {
    errorTextView?.visibility = if (show) View.VISIBLE else View.GONE
    errorLine?.let {
        it.setBackgroundColor(ContextCompat.getColor(it.context, if (show) R.color.toast_red else R.color.lightGray))
    }
}
