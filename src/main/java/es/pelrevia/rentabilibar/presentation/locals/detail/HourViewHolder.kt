/*
 * Holds one hour row. It keeps the LocalHourModel passed to bind and ties the row's delete button
 * and its opening and closing hour fields to callbacks that receive that model. Each view is
 * looked up by id when its listener is set, and every listener skips its callback while no model
 * is bound. Typing in the opening field writes into the model before the callback runs. A click on
 * either hour field runs its callback first and then shows the model's current value, so a change
 * the callback makes to the model appears in the field.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import common.Bindable
import es.pelrevia.rentabilibar.R.id as ResourceIds
import app.model4.LocalHourModel

class HourViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), Bindable<LocalHourModel> {

    /**
     * Null until bind is called.
     */
    private var item: LocalHourModel? = null

    override fun bind(data: LocalHourModel) {
        item = data
    }

    fun getItem() = item

    fun setOnDeleteClickListener(function: (LocalHourModel) -> Unit) {
        itemView.findViewById<AppCompatButton>(ResourceIds.removeHourButton).setOnClickListener {
            item?.let { function(it) }
        }
    }

    fun setOnTextChangedListener(function: (LocalHourModel) -> Unit) {
        itemView.findViewById<TextView>(ResourceIds.openingHourText).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The typed text is copied straight into the bound model's openingHour, then the
            // passed callback gets the model.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (getItem() != null) {
                    getItem()?.openingHour = s.toString()
                    item?.let { function(it) }
                }
            }

        })
    }

    fun setOnValueClickListener(function: (LocalHourModel) -> Unit) {
        itemView.findViewById<TextView>(ResourceIds.openingHourText).setOnClickListener {
            item?.let { function(it) }
            // Setting this text also fires any watcher added by setOnTextChangedListener, which
            // stores the same value into openingHour and calls its own callback again.
            itemView.findViewById<TextView>(ResourceIds.openingHourText).text = item?.openingHour.toString()
        }
    }

    fun setOnTimeClickListener(function: (LocalHourModel) -> Unit) {
        itemView.findViewById<TextView>(ResourceIds.closingHourText).setOnClickListener {
            item?.let { function(it) }
            // Same order as the opening field: the callback runs first, then the closingHour it
            // may have changed is shown.
            itemView.findViewById<TextView>(ResourceIds.closingHourText).text = item?.closingHour.toString()
        }
    }

    /**
     * Shows empty text where the model or one of its hours is null. The position argument is not
     * read.
     */
    fun updateViews(position: Int) = with(itemView) {
        findViewById<TextView>(ResourceIds.openingHourText).text = item?.openingHour ?: ""
        findViewById<TextView>(ResourceIds.closingHourText).text = item?.closingHour ?: ""
    }
}
