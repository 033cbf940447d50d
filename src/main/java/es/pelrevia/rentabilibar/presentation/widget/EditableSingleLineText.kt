/*
 * Inflates a text input with an edit icon into a ConstraintLayout and switches it between a
 * read-only state and an editing state. toggleEditMode flips editMode and focuses the field when
 * editing starts. updateViewState then derives the field's enabled flag, its text colour and the
 * icon's visibility from editable and editMode together. Child views are found through
 * getCachedView, which keeps findViewById results in a map by id.
 */
package es.pelrevia.rentabilibar.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import es.pelrevia.rentabilibar.R.id as ResourceIds
import com.google.android.material.textfield.TextInputEditText
import app.view.ext.ViewVisibility
import es.pelrevia.rentabilibar.R

class EditableSingleLineText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Gates every visible state: the field can be enabled and the icon shown only while this is
     * true.
     */
    private var editable: Boolean = false
    private var editMode: Boolean = false

    private val viewCache = mutableMapOf<Int, View>()

    private var editToggleAction: () -> Unit = ::toggleEditMode

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editable_single_line_text, this, true)
    }

    private fun toggleEditMode() {
        editMode = !editMode

        if (editMode) {
            getCachedView(ResourceIds.editText)?.let { textInputEditText ->
                with(textInputEditText as TextInputEditText) {
                    requestFocus()
                    // Put the cursor at the end of the current text
                    text?.let { setSelection(it.length) }
                }
            }
        }

        updateViewState()
    }

    private fun updateViewState() {
        val textView = getCachedView(ResourceIds.editText)
        if (textView != null) {
            with(textView as TextInputEditText) {
                // The field is enabled only when both flags are true. For example, editable true
                // with editMode false leaves the text read-only.
                isEnabled = editable && editMode
                setTextColor(ContextCompat.getColor(context, if (editable) R.color.pelreviaTextOne else R.color.pastelgray2))
            }
        }

        val imageView = getCachedView(ResourceIds.editIcon)
        if (imageView != null) {
            // The icon shows only when the text is editable but not yet being edited, and it hides
            // once editing starts.
            if (editable && !editMode) {
                ViewVisibility.show(imageView as ImageView)
            } else {
                ViewVisibility.hide(imageView as ImageView)
            }
        }
    }

    /**
     * Only views that were found are stored, so an id missing from the layout is searched again on
     * each call.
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

    fun setMaxLength(length: Int) {
        val textView = getCachedView(ResourceIds.editText)
        if (textView != null) {
            with(textView as TextInputEditText) {
                // Replaces any existing input filters with one length limit.
                filters = arrayOf<android.text.InputFilter>(android.text.InputFilter.LengthFilter(length))
            }
        }
    }
}
