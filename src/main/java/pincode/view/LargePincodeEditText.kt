/*
 * Text input styled like the base field but given a fixed 100 dp height.
 */
package pincode.view

import android.content.Context
import android.widget.LinearLayout
import app.model4.FormField

class LargePincodeEditText(
    pincodeField: FormField,
    context: Context
): PincodeEditText(pincodeField, context) {
    override fun applyStyle() {
        super.applyStyle()
        // Replaces the wrap-content params set by super, so the top margin is set again.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(100f)
        )
        params.topMargin = dpToPx(16f)
        layoutParams = params
    }
}
