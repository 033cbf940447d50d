/*
 * Picks the input view for a form field by type: spinner for select, tall text input for textarea,
 * plain text input for anything else.
 */
package pincode.view

import android.content.Context
import app.model4.FormField

class PincodeFieldViewFactory {
    companion object {
        fun createView(context: Context, pincodeField: FormField): PincodeSpinnerView {
            return when(pincodeField.type) {
                FormField.typeSelect -> PincodeSpinner(pincodeField, context)
                FormField.typeTextarea -> LargePincodeEditText(pincodeField, context)
                else -> PincodeEditText(pincodeField, context)
            }
        }
    }
}
