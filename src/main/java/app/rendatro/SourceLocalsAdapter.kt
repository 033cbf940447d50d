/*
 * Supplies SourceLocal rows to SourceLocalViewHolder and passes one selection callback to every
 * holder it creates. setLocals only swaps the list, so the caller must notify the adapter itself.
 */
package app.rendatro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.SourceLocal

class SourceLocalsAdapter(
    private val onLocalSelectionChange: (String, Boolean) -> Unit
) : RecyclerView.Adapter<SourceLocalViewHolder>() {

    private var locals = emptyList<SourceLocal>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceLocalViewHolder {
        return SourceLocalViewHolder(parent, onLocalSelectionChange)
    }

    override fun onBindViewHolder(holder: SourceLocalViewHolder, position: Int) {
        // Clearing first keeps a reused holder from carrying over the previous row's check state
        // or listener.
        holder.resetCheckbox()
        holder.bind(locals[position], position)
    }

    override fun getItemCount(): Int {
        return locals.size
    }

    fun setLocals(locals: List<SourceLocal>) {
        this.locals = locals
    }

    override fun onViewRecycled(holder: SourceLocalViewHolder) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

}
