/*
 * Holds one pincode row: an editable code field, plus and minus buttons, an error text and a
 * button layout. The model set by bind is the state the row's listeners share. Button clicks pass
 * it to the adapter's callbacks, and typing writes the text into its pincode. setInputEnabled
 * switches the field between editable and read-only, and the View extensions at the end look up
 * each view by id on every access.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import common.Bindable
import app.model4.PinCodeModel
import app.view.ext.hide
import app.view.ext.invisible
import app.view.ext.show
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import es.pelrevia.rentabilibar.R

class PincodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Bindable<PinCodeModel> {

    /**
     * Null until bind runs, and every listener skips its callback while it is null.
     */
    var model: PinCodeModel? = null
        private set

    // Input type from the row layout, used again when the field is enabled.
    private val defaultInputType = itemView.editPincode.inputType

    override fun bind(data: PinCodeModel) {
        model = data
    }

    /**
     * Makes the minus button visible again, then passes the current model, if there is one, to the
     * callback.
     */
    private fun onMinusClicked(function: (pincode: PinCodeModel) -> Unit, view: View) {
        itemView.btnMinus.show()
        model?.let { function.invoke(it) }
    }


    fun setOnTextChangedListener(function: (pincode: PinCodeModel) -> Unit) {
        itemView.editPincode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            // Each change writes the whole text into the bound model's pincode, so the model keeps
            // up with the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                model?.let {
                    it.pincode = s.toString()
                }
            }


        })
    }

    fun setInputEnabled(context: Context, enabled: Boolean) {
        itemView.editPincode.setEnabled(enabled)
        itemView.editPincode.isFocusable = enabled
        itemView.editPincode.isClickable = enabled
        // These two calls make minus and plus invisible. showButtonLayout at the end hides the
        // button layout, whether the row is enabled or not.
        showMinusButton()
        showPlusButton()


        // A disabled row gets TYPE_NULL so the keyboard does not edit it, and its image and error
        // text are hidden. Enabling the row restores the input type read when the holder was
        // built.
        if (!enabled) {
            itemView.editPincode.inputType = InputType.TYPE_NULL
            itemView.imagePinCode.visibility = View.GONE
            itemView.textErrorPinCode.visibility = View.GONE
        } else {
            itemView.editPincode.inputType = defaultInputType
            itemView.imagePinCode.visibility = View.VISIBLE
            itemView.textErrorPinCode.visibility = View.VISIBLE
        }
        showButtonLayout()

    }

    fun setOnPlusClickListener(function: (pincode: PinCodeModel) -> Unit) {
        itemView.btnPlus.setOnClickListener { model?.let { it1 -> function.invoke(it1) } }
    }

    fun setOnMinusClickListener(function: (pincode: PinCodeModel) -> Unit) {
        itemView.btnMinus.setOnClickListener { onMinusClicked(function, it) }
    }

    /**
     * position is not read. The text comes from the bound model, and it is empty before bind.
     */
    fun setQuantityText(position: Int) {
        val pincode = model?.pincode ?: ""
        itemView.editPincode.setText(pincode)
    }

    /**
     * Makes plus invisible; the adapter calls this on every row except the last.
     */
    fun showPlusButton() {
        itemView.btnPlus.invisible()
    }

    fun showPlusHideMinus() {
        itemView.btnPlus.show()
        itemView.btnMinus.invisible()
    }


    fun showButtonLayout() {
        itemView.cl_button_layout.hide()
    }

    fun showMinusHidePlus() {
        itemView.btnMinus.show()
        itemView.btnPlus.invisible()
    }

    fun showMinusButton() {
        itemView.btnMinus.invisible()
    }

    /** The code in this row was not accepted. */
    fun showError() {
        // Sets the failure message and then makes the error text visible.
        itemView.textErrorPinCode.setText(R.string.digitize_hire_promoCode_failure)
        itemView.textErrorPinCode.show()
    }
}

// The row_pincode views, looked up in the row.
private val View.editPincode: EditText get() = findViewById(R.id.editPincode)
private val View.imagePinCode: ImageView get() = findViewById(R.id.imagePinCode)
private val View.textErrorPinCode: TextView get() = findViewById(R.id.textErrorPinCode)
private val View.btnMinus: Button get() = findViewById(R.id.btnMinus)
private val View.btnPlus: Button get() = findViewById(R.id.btnPlus)
private val View.cl_button_layout: View get() = findViewById(R.id.cl_button_layout)
