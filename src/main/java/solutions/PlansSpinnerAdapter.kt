/*
 * An ArrayAdapter of plan names whose drop-down rows come from a custom row layout.
 */
package solutions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import es.pelrevia.rentabilibar.R

/**
 * Context and objects are force-unwrapped, so both must be non-null.
 */
class PlansSpinnerAdapter(
    context: Context?,
    resource: Int,
    objects: List<String>?
) : ArrayAdapter<String>(context!!, resource, objects!!) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return createRowView(position, convertView, parent)
    }

    /**
     * Inflates a new row on each call, without reusing convertView, and fills text1 with the item
     * at position.
     */
    fun createRowView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row = layoutInflater.inflate(R.layout.row_spinner_plans_selector, parent, false)
        val planFriendlyName = row.findViewById<View>(R.id.text1) as TextView
        // Caps the text width at the screen width in pixels.
        planFriendlyName.maxWidth = context.resources.displayMetrics.widthPixels
        val name = getItem(position)
        planFriendlyName.text = name
        return row
    }
}
