/*
 * Plain text input for one form field: styling runs once from init, the field label becomes the
 * hint, and name and value are read back through PincodeSpinnerView.
 */
package pincode.view

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import es.pelrevia.rentabilibar.R
import app.model4.FormField

open class PincodeEditText(
    val pincodeField: FormField,
    context: Context
) : EditText(context), PincodeSpinnerView {
    val padding = 10f

    /**
     * Calls the open applyStyle during construction, so subclass overrides run before their own
     * constructors finish and must not rely on subclass state.
     */
    init {
        applyStyle()
    }

    open fun applyStyle() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        setTextColor(ContextCompat.getColor(context, R.color.manatee))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setPadding(dpToPx(padding), dpToPx(padding), dpToPx(padding), dpToPx(padding))
        gravity = Gravity.TOP
        hint = pincodeField.label
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        params.topMargin = dpToPx(16f)
        layoutParams = params
    }
    /**
     * Converts density-independent pixels to pixels for the current display, truncating; e.g. 10
     * dp at density 2.0 gives 20.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }

    override val name: String
        get() = pincodeField.name

    override val value: String
        get() = text.toString()
}
