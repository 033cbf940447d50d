/*
 * Dropdown input for a select field: it inflates a layout holding the spinner, lists the field's
 * option labels after a leading entry showing the field label, and reports the selected text as
 * the value. The leading entry cannot be picked from the dropdown.
 */
package pincode.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import es.pelrevia.rentabilibar.R
import app.model4.FormField

class PincodeSpinner(
    var pincodeField: FormField,
    context: Context
) : RelativeLayout(context), PincodeSpinnerView {
    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_spinner_with_hint, this, true)
        populateSpinner()
    }

    private fun populateSpinner() {
        val options = pincodeField.values.map { it.label }.toMutableList()
        // Index 0 holds the field label as a prompt; the adapter disables that position, so it
        // shows only until the user picks an option.
        options.add(0, pincodeField.label)
        val adapter = DisabledFirstItemAdapter(context, R.layout.row_spinner_order_dropdown, options)
        adapter.setDropDownViewResource(R.layout.row_spinner)
        findViewById<Spinner>(R.id.spinner).adapter = adapter
        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = SpinnerSelectionListener()
    }

    override val name: String
        get() = pincodeField.name

    /**
     * Returns the displayed label text, not an option value; while nothing was picked this is the
     * field label at index 0.
     */
    override val value: String
        get() = findViewById<Spinner>(R.id.spinner).selectedItem.toString()

    class DisabledFirstItemAdapter(context: Context, resource: Int, objects: MutableList<String>) :
        ArrayAdapter<String>(context, resource, objects) {

        override fun isEnabled(position: Int): Boolean {
            return position != 0
        }
    }
    private class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
