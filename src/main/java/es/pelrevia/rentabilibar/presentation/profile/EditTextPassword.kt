/*
 * A compound password field that inflates a text input with a visibility toggle icon into itself.
 * The init block inflates the layout and applies an optional hint before setupListeners looks up
 * the child views, so that order must stay. Each edit calls the onTextChange callback and shows
 * the toggle only while the text is not blank. Tapping the toggle swaps the icon and the
 * transformation method and then flips isHidden.
 */
package es.pelrevia.rentabilibar.presentation.profile

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import es.pelrevia.rentabilibar.R

class EditTextPassword @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): RelativeLayout(context, attrs, defStyle) {

    var onTextChange: () -> Unit = { }
    /**
     * True while this view's toggle has the text masked; each tap applies the opposite
     * transformation and then inverts it.
     */
    private var isHidden = true

    init {
        applyAttributes(attrs)
        setupListeners()
    }

    fun getPassword(): String = findViewById<TextInputEditText>(R.id.password_input_edit_text).text.toString()

    fun setOnTextChanged(callback: () -> Unit) {
        onTextChange = callback
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_text_input_password, this, true)
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextPassword, 0, 0)
            // Reads index 0 of the EditTextPassword styleable; a missing or empty value keeps the
            // layout's own hint.
            val hint = styledAttributes.getString(0)
            if (hint?.isNotEmpty() == true)
                findViewById<TextInputEditText>(R.id.password_input_edit_text).hint = hint
        }
    }

    private fun setupListeners() {
        findViewById<TextInputEditText>(R.id.password_input_edit_text).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The callback runs before the toggle update on every change, including text set
                // from code, since a TextWatcher sees those too.
                onTextChange()
                // Text made only of spaces counts as blank and hides the toggle.
                findViewById<ImageView>(R.id.toggle_password).visibility = if (getPassword().isBlank()) View.GONE else View.VISIBLE
            }
        })
        findViewById<ImageView>(R.id.toggle_password).setOnClickListener { view -> onToggleVisibility(view) }
    }

    private fun onToggleVisibility(v: View){
        if (isHidden){
            findViewById<ImageView>(R.id.toggle_password).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_formulario_no_ver))
            findViewById<TextInputEditText>(R.id.password_input_edit_text).setTransformationMethod(HideReturnsTransformationMethod.getInstance())
        }
        else {
            findViewById<ImageView>(R.id.toggle_password).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_formulario_vercontrasena))
            findViewById<TextInputEditText>(R.id.password_input_edit_text).setTransformationMethod(PasswordTransformationMethod.getInstance())
        }
        isHidden = !isHidden
        // Moves the cursor to the end of the text after the transformation swap; a null text gives
        // position 0.
        findViewById<TextInputEditText>(R.id.password_input_edit_text).setSelection(findViewById<TextInputEditText>(R.id.password_input_edit_text).text?.length ?: 0)
    }
}
