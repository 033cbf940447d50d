/*
 * Keeps ArrayAdapter's row building and only recolours each drop-down row's text by its position,
 * so options[0] must be the placeholder entry.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import es.pelrevia.rentabilibar.R

/**
 * Spinner options whose open list shows the placeholder (position 0) in gray and the real
 * options in the text colour, matching the closed spinner's colours set by setupColoredSpinner.
 */
class ColoredSpinnerAdapter(
    context: Context,
    resource: Int,
    options: List<String>
) : ArrayAdapter<String>(context, resource, options) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super may hand back a recycled row, so the colour is set on every call; a row that is
        // not a TextView is returned uncoloured.
        val view = super.getDropDownView(position, convertView, parent)
        (view as? TextView)?.setTextColor(
            ContextCompat.getColor(context, if (position == 0) R.color.manatee else R.color.pelreviaTextOne)
        )
        return view
    }
}
