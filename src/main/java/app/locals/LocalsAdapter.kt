/*
 * Turns a list of locals into RecyclerView rows. onCreateViewHolder inflates a LocalRowBinding for
 * each row, and onBindViewHolder passes the local at that position to LocalViewHolder.bind. bind
 * fills in the name, CIF and phone, shows the invited tag and decides whether the edit button
 * appears. Pressing edit hands that row's local to editListener.
 */
package app.locals

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocalRowBinding
import app.model4.LocalModel
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.RentabilibarApplication

class LocalsAdapter(
    private val localList: List<LocalModel>,
    private val editListener: (LocalModel)->Unit
) : RecyclerView.Adapter<LocalsAdapter.LocalViewHolder>(){

    /**
     * Holds the local bound most recently; bind works on its own parameter, so row listeners never
     * read this field.
     */
    private lateinit var local: LocalModel

    override fun onBindViewHolder(holder: LocalViewHolder, position: Int) {
        local = localList[position]
        holder.bind(local)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LocalRowBinding.inflate(inflater, parent, false)
        return LocalViewHolder(binding)
    }

    override fun getItemCount(): Int = localList.size

    inner class LocalViewHolder(private val binding: LocalRowBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(local:LocalModel){
            binding.localName.isAllCaps = false
            binding.localName.text = local.name
            // The label is the profile_locals_cif string, a colon and a space, then the CIF, so a
            // CIF of B123 gives a label ending in ": B123".
            val cif = RentabilibarApplication.requireInstance().getString(R.string.profile_locals_cif) + ": " + local.cif
            binding.localName.text = local.name
            binding.localCif.text = cif
            // The phone text is shown only when a phone exists.
            if(local.phone != null){
                // A phone of 600 gives "|   Tel: 600"; the else branch clears text a recycled row
                // may still hold from an earlier local with a phone.
                val phone = "|   Tel: ${local.phone}"
                binding.localPhone.text = phone
            } else {
                binding.localPhone.text = ""
            }
            with(binding.invitedTag) {
                isVisible = local.wasInvited == true
            }
            // A non-invited local always shows the edit button.
            if(local.wasInvited == true){
                binding.invitedTag.visibility = View.VISIBLE
                // Invited locals can only be edited with user role 1
                with(binding.editButton) {
                    isVisible = local.userRole == 1
                }
            } else {
                binding.editButton.isVisible = true
            }
            binding.editButton.text = RentabilibarApplication.requireInstance().getString(R.string.profile_local_editData_low)
            // The listener captures the bind parameter, so each row reports its own local, and
            // every bind replaces the previous listener.
            binding.editButton.setOnClickListener {
                editListener(local)
            }
        }
    }
}
