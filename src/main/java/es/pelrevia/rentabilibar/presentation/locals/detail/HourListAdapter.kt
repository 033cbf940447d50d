/*
 * Adapts a list of hour entries to RecyclerView rows that all use the row_hour layout and are held
 * by an HourViewHolder. The companion's create builds a concrete adapter over LocalHourModel items
 * whose holders come from HourViewHolderFactory. On each bind, the base class's binding runs
 * first. Then the holder fills its two hour fields and wires the four caller callbacks to the
 * delete button, to typing in the opening field and to clicks on the opening and closing fields.
 */
package es.pelrevia.rentabilibar.presentation.locals.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BaseListAdapter
import es.pelrevia.rentabilibar.R
import app.model4.LocalHourModel

abstract class HourListAdapter<T>(
    private val hourList: List<T>,
    val onClickMinus: (LocalHourModel) -> Unit = {},
    val onTextChanged: (LocalHourModel) -> Unit = {},
    val onClickOpening: (LocalHourModel) -> Unit = {},
    val onClickClosing: (LocalHourModel) -> Unit = {}
) : BaseListAdapter<T>(hourList) {

    object HourViewHolderFactory {
        fun create(view: View): RecyclerView.ViewHolder = HourViewHolder(view)
    }

    companion object {
        const val MAX_HOURS = 8

        fun create(
            list: ArrayList<LocalHourModel>,
            onClickMinus: (LocalHourModel) -> Unit = {},
            onTextChanged: (LocalHourModel) -> Unit = {},
            onClickOpening: (LocalHourModel) -> Unit = {},
            onClickClosing: (LocalHourModel) -> Unit = {}
        ): HourListAdapter<LocalHourModel> = object : HourListAdapter<LocalHourModel>(
            list,
            onClickMinus = onClickMinus,
            onTextChanged = onTextChanged,
            onClickOpening = onClickOpening,
            onClickClosing = onClickClosing
        ) {
            override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
                HourViewHolderFactory.create(view)
        }
    }

    // Every position returns the same layout id as its view type, so one kind of holder serves all
    // rows.
    override fun resolveViewType(position: Int, item: T): Int {
        return R.layout.row_hour
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)


        // This cast holds for adapters made by create. A subclass whose createViewHolder returns
        // another holder type would throw ClassCastException here.
        with(holder as HourViewHolder) {
            setOnDeleteClickListener { onClickMinus(it) }

            // updateViews reads the item stored on the holder, not the position, so it relies on
            // the item having been set before this point.
            updateViews(position)

            setOnTextChangedListener { onTextChanged(it) }

            setOnValueClickListener { onClickOpening(it) }

            setOnTimeClickListener { onClickClosing(it) }
        }
    }
}
