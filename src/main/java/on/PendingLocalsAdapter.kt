/*
 * Shows pending locals in a RecyclerView, one row each with name and address, an activate button
 * that expands a code entry area, and an accept button. The accept button is enabled by typing in
 * the code input, and tapping it passes the local's id, name and code to the LocalsActions
 * listener. The context captured when a holder is created is what the button relabelling,
 * visibility changes and colour styling read. Binding resets each recycled row to its collapsed,
 * empty state before wiring new listeners.
 */
package on

import locals.LocalsActions
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.pelrevia.rentabilibar.R.id as ViewIds
import com.google.android.material.textfield.TextInputEditText
import es.pelrevia.rentabilibar.R
import app.model4.LocalModel

/**
 * Each position maps to the element at the same index in locals, read at bind time.
 */
class PendingLocalsAdapter(
    private val locals: ArrayList<LocalModel>,
    private val listener: LocalsActions,
) : RecyclerView.Adapter<PendingLocalsAdapter.PendingLocalViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder; resetRow, showCancel and styleButton read
     * it, so they only work once a holder has been created.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingLocalViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(
            R.layout.row_issues_pending_local, parent, false
        )

        return PendingLocalViewHolder(view)
    }

    override fun onBindViewHolder(holder: PendingLocalViewHolder, position: Int) {
        val local = locals[position]

        holder.nameView.text = local.name
        holder.addressView.text = local.formatAddress()
        // A recycled row may still be expanded with a code typed for another local.
        resetRow(holder)
        holder.codeInput.text?.clear()
        holder.activateButton.setOnClickListener { onActivateClick(holder, this, it) }
        holder.codeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                // The accept button is only enabled once the code is longer than 5 characters
                styleButton(holder.acceptButton, input.toString().length > 5)
            }

            override fun beforeTextChanged(p0: CharSequence?, start: Int, before: Int, adding: Int) {}
            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, adding: Int) {}
        })
        // The input was just cleared, so the row opens with accept disabled until the watcher sees
        // a long enough code.
        styleButton(holder.acceptButton, false)
        holder.acceptButton.setOnClickListener { onSubmitClick(this, holder, local, it) }
    }

    override fun getItemCount() = locals.size

    private fun onActivateClick(holder: PendingLocalViewHolder, adapter: PendingLocalsAdapter, v: View) {
        // The code area's visibility is the row's state: GONE means collapsed, so a tap expands it
        // and shows Cancel; any other visibility collapses it back to Activate.
        when(holder.codeLayout.visibility) {
            View.GONE -> adapter.showCancel(holder)
            else -> adapter.resetRow(holder)
        }
    }

    /**
     * Collapses the row, then hands over the typed code; a null id or name is sent as an empty
     * string.
     */
    private fun onSubmitClick(adapter: PendingLocalsAdapter, holder: PendingLocalViewHolder, local: LocalModel, v: View) {
        adapter.resetRow(holder)
        adapter.listener.activateTap(local.id ?: "", local.name ?: "", holder.codeInput.text.toString())
        // Cleared only after the code is read, so the next expansion starts empty.
        holder.codeInput.text?.clear()
    }

    private fun showCancel(holder: PendingLocalViewHolder) {
        holder.activateButton.text = context.getString(R.string.cancel)
        holder.codeLayout.visibility = View.VISIBLE
    }

    /**
     * Disabled buttons get the white50 colour and stop taking taps; enabled ones turn white.
     */
    private fun styleButton(button: Button, isEnabled: Boolean) {
        button.setTextColor(ContextCompat.getColor(context,
            if (isEnabled) R.color.white
            else R.color.white50
        ))
        button.isEnabled = isEnabled
    }

    private fun resetRow(holder: PendingLocalViewHolder) {
        holder.activateButton.text = context.getString(R.string.issues_pendingLocals_activate)
        holder.codeLayout.visibility = View.GONE
    }

    /**
     * Finds each row view once per holder so every later bind reuses the same references.
     */
    inner class PendingLocalViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val nameView: TextView = item.findViewById(ViewIds.tvLocalName)
        val addressView: TextView = item.findViewById(ViewIds.tvLocalAddress)
        val activateButton: Button = item.findViewById(ViewIds.btnActivate)
        val codeLayout: LinearLayout = item.findViewById(ViewIds.llLocalCode)
        val codeInput: TextInputEditText = item.findViewById(ViewIds.tiEditTextCode)
        val acceptButton: Button = item.findViewById(ViewIds.btnCodeAccept)
    }
}
