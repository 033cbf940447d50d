/*
 * Adds live validation to form fields. bind sets the keyboard type, clears the error on every text
 * change and validates when the field loses focus. showFieldError is the one place that switches
 * the error text and the underline colour together.
 */
package extensions

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.Validators
import es.pelrevia.rentabilibar.R

/**
 * A form field with its underline and its error text: typing hides the error and reports
 * onTextChanged; leaving the field checks it (not empty, and a valid phone or email when it is
 * one), shows the error and marks the underline when it fails, and then reports onFocusLost.
 */
fun EditText.bind(
    line: View,
    error: TextView,
    onTextChanged: () -> Unit = {},
    isPhoneNumberInput: Boolean = false,
    isEmailInput: Boolean = false,
    onFocusLost: () -> Unit = {}
) {
    // The phone type wins when both flags are set; with neither, the field keeps its current
    // inputType.
    when {
        isPhoneNumberInput -> inputType = InputType.TYPE_CLASS_PHONE
        isEmailInput -> inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Runs on every change, including setText from code.
            showFieldError(line, error, false)
            onTextChanged()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            // Trimmed, so a field holding only spaces counts as empty.
            val value = text.toString().trim()
            val valid = value.isNotEmpty() &&
                (!isPhoneNumberInput || Validators.isValidPhone(value)) &&
                (!isEmailInput || Validators.isValidEmail(value))
            showFieldError(line, error, !valid)
            // Runs whether or not the value passed the check.
            onFocusLost()
        }
    }
}

private fun showFieldError(line: View, error: TextView, show: Boolean) {
    error.visibility = if (show) View.VISIBLE else View.GONE
    line.setBackgroundColor(ContextCompat.getColor(line.context, if (show) R.color.toast_red else R.color.lightGray))
}
