/*
 * Lists pincode rows in a RecyclerView, each built from row_pincode and held by a
 * PincodeViewHolder. On each bind it wires the minus, plus and text callbacks to the holder and
 * fills the text. It then sets which buttons show, based on the row's position, the list size,
 * maxCount and showButtons.
 */
package es.pelrevia.rentabilibar.presentation.home.solutions.detail.hiring

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BaseListAdapter
import es.pelrevia.rentabilibar.R
import app.model4.PinCodeModel

class PincodeAdapter<T>(private val pincodeList: List<T>,
                        private val showButtons: Boolean,
                        val onClickPlus: (pincode: PinCodeModel) -> Unit,
                        val onClickMinus: (pincode: PinCodeModel) -> Unit,
                        val onTextChanged: (pincode: PinCodeModel) -> Unit,
                        private val maxCount: Int?) : BaseListAdapter<T>(pincodeList) {

    override fun resolveViewType(position: Int, item: T): Int {
        return R.layout.row_pincode
    }

    override fun createViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return PincodeViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val _holder = (holder as PincodeViewHolder)
        _holder.setOnMinusClickListener { onClickMinus(it) }

        _holder.setQuantityText(position)

        _holder.setOnTextChangedListener { onTextChanged(it) }

        if (pincodeList.size == 1 && position == 0) {
            _holder.showMinusButton()
        } else _holder.showMinusHidePlus()
 
        // This check sets both buttons again after the one above. The last row ends with plus
        // shown and minus invisible, and every other row ends with plus invisible.
        if (pincodeList.size > (position + 1)) {
            _holder.showPlusButton()
        } else _holder.showPlusHideMinus()

        // The plus callback is set only when maxCount is at least 2. With null or a smaller value,
        // the button layout is hidden instead.
        if (maxCount != null) {
            if (maxCount >= 2) _holder.setOnPlusClickListener { onClickPlus(it) }
            else _holder.showButtonLayout()
        } else _holder.showButtonLayout()

        if (showButtons) {
            _holder.showButtonLayout()
        }


    }

}
