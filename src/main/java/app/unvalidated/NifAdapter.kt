/*
 * Displays a plain list of NIF strings, one row each, with no click handling. onBindViewHolder
 * takes the string at the position and passes it to bindNif.
 */
package app.unvalidated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.InactivatedCifsRowBinding

class NifAdapter(private val nifs: List<String>) : RecyclerView.Adapter<NifAdapter.NifViewHolder>() {

    override fun onBindViewHolder(holder: NifViewHolder, position: Int) {
        val nif = nifs[position]
        holder.bindNif(nif)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NifViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = InactivatedCifsRowBinding.inflate(inflater, parent, false)
        return NifViewHolder(binding)
    }

    override fun getItemCount() = nifs.size

    inner class NifViewHolder(private val binding: InactivatedCifsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

            fun bindNif(currentNif: String) {
                // The prefix is a literal, not a string resource, so "X1234" shows as "NIF:
                // X1234".
                binding.cifText.text = "NIF: $currentNif"
            }
    }
}
