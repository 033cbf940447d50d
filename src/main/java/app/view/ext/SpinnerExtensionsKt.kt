package app.view.ext

import adapters.ColoredSpinnerAdapter
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.pelrevia.rentabilibar.R

/**
 * Creates and sets up the spinner with the given options and initially selected position.
 *
 * @param options The list of options to be displayed in the spinner.
 * @param onOptionSelected Callback function triggered when an option is selected.
 * @param onNothingSelected Callback function triggered when no option is selected.
 * @param selectedIndex Index of the initially selected position in the spinner.
 */
fun Spinner.setupSpinner(
    options: List<String>,
    onOptionSelected: (String, Int) -> Unit,
    onNothingSelected: () -> Unit,
    selectedIndex: Int
) {
    // The closed spinner shows the first layout, and the open list uses the one set on the next
    // line.
    val adapter = ArrayAdapter(context, R.layout.row_spinner_dropdown_v3, options)
    adapter.setDropDownViewResource(R.layout.row_spinner_v2)

    this.adapter = adapter
    // selectedIndex must be a valid index into options. The listener is attached afterwards, so
    // this line never calls it directly.
    setSelection(selectedIndex)

    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
            onNothingSelected.invoke()
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // position indexes the same options list that backs the adapter, so it stays in range.
            onOptionSelected.invoke(options[position], position)
        }
    }
}

fun Spinner.setupColoredSpinner(
    options: List<String>,
    onOptionSelected: (String, Int) -> Unit,
    onNothingSelected: () -> Unit
) {
    val adapter = ColoredSpinnerAdapter(context, R.layout.row_spinner_dropdown_v3, options)
    adapter.setDropDownViewResource(R.layout.row_spinner_v2)

    this.adapter = adapter
    // Index 0 is the placeholder entry. It shows in gray and counts as no choice.
    setSelection(0)

    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
            onNothingSelected.invoke()
        }

        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // A disabled spinner is always gray. Otherwise the placeholder at 0 is gray and any
            // real option gets the text color.
            val spinnerColor = if (!isEnabled) {
                R.color.pastelgray2
            } else when (position) {
                0 -> R.color.manatee
                else -> R.color.pelreviaTextOne
            }
            (parent?.getChildAt(0) as? TextView)?.let { textView ->
                textView.setTextColor(ContextCompat.getColor(textView.context, spinnerColor))
            }
            // Choosing the placeholder again reports onNothingSelected, so callers never get
            // options[0] as a real choice.
            when (position) {
                0 -> onNothingSelected.invoke()
                else -> onOptionSelected.invoke(options[position], position)
            }
        }
    }
}
