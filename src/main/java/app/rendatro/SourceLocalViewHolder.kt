/*
 * Renders one row of the source-locals list: a checkbox, a name and a points figure shown as a
 * bold formatted count followed by a regular-weight " PTS" suffix. The adapter calls resetCheckbox
 * and then bind on every bind. Each checkbox change is forwarded, with the local's id, to the
 * callback given at construction.
 */
package app.rendatro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.view.ext.CountFormatter
import app.view.ext.TextStyler
import es.pelrevia.rentabilibar.R
import model.SourceLocal

class SourceLocalViewHolder(
    parent: ViewGroup,
    private val onCheckedChange: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.row_points_transfer_source_local, parent, false)
) {

    fun recycle() {
    }

    fun resetCheckbox() {
        // Detach the previous listener before resetting the state
        itemView.findViewById<AppCompatCheckBox>(ResourceIds.checkBoxLocal)?.apply {
            // The no-op listener must be in place before isChecked is cleared; otherwise the reset
            // would report the previous row's local as unchecked to the callback.
            setOnCheckedChangeListener { _, _ -> }
            isChecked = false
            isEnabled = true
        }
        itemView.findViewById<AppCompatTextView>(ResourceIds.textLocalName)?.text = null
        itemView.findViewById<AppCompatTextView>(ResourceIds.textLocalPoints)?.text = null
    }

    fun bind(source: SourceLocal, position: Int) {
        itemView.findViewById<AppCompatCheckBox>(ResourceIds.checkBoxLocal)?.apply {
            // State is set before the listener is attached, so binding an already selected local
            // does not itself fire onCheckedChange.
            isChecked = source.isSelected
            isEnabled = source.isEnabled
            setOnCheckedChangeListener { buttonView, isChecked -> onEntryChecked(source, buttonView, isChecked) }
        }
        itemView.findViewById<AppCompatTextView>(ResourceIds.textLocalName)?.text = source.name
        itemView.findViewById<AppCompatTextView>(ResourceIds.textLocalPoints)?.let {
            TextStyler.setPrefixSuffixText(
                textView = it,
                prefixText = CountFormatter.format(source.availablePoints),
                suffixText = " PTS",
                prefixAppearance = R.style.TextSize15,
                prefixFont = "fonts/Pelrevia-Bold.ttf",
                suffixAppearance = R.style.TextSize15,
                suffixFont = "fonts/Pelrevia-Regular.ttf",
                colorRes = R.color.tractorRed
            )
        }
    }

    /**
     * Forwards only the id and the new state; nothing is written to source here, so what the row
     * shows after the next bind depends on how the callback updates the model.
     */
    private fun onEntryChecked(source: SourceLocal, buttonView: CompoundButton, isChecked: Boolean) {
        onCheckedChange(source.id, isChecked)
    }

}
