/*
 * Shows a list of LocalModel entries where each row has a name, a CIF line, an optional phone and
 * two buttons. onCreateViewHolder inflates one row binding per holder, and onBindViewHolder takes
 * the item at the position and passes it to the holder's bind. bind fills the texts and attaches
 * click handlers that pass that row's model to the validation or detail callback given by the
 * caller. Button and CIF labels are read from string resources through the application instance,
 * so that instance must exist whenever rows are bound.
 */
package app.unvalidated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UnvalidatedLocalBinding
import app.model4.LocalModel
import es.pelrevia.rentabilibar.R
import es.pelrevia.rentabilibar.RentabilibarApplication

/**
 * The list is used as given, and no method here changes it or signals a change, so rows only
 * reflect it when the adapter is bound.
 */
class LocalAdapter(
    private val locals: List<LocalModel>,
    private val validationListener: (LocalModel) -> Unit,
    private val detailListener: (LocalModel) -> Unit
) : RecyclerView.Adapter<LocalAdapter.LocalViewHolder>() {

    /**
     * Holds the model of whichever row was bound most recently, which follows scroll order rather
     * than any user choice. Reading it before the first bind throws.
     */
    private lateinit var selectedLocal: LocalModel

    override fun onBindViewHolder(holder: LocalViewHolder, position: Int) {
        val currentLocal = locals[position]
        selectedLocal = currentLocal
        holder.bind(currentLocal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = UnvalidatedLocalBinding.inflate(inflater, parent, false)
        return LocalViewHolder(binding)
    }

    override fun getItemCount() = locals.size

    inner class LocalViewHolder(private val binding: UnvalidatedLocalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(local: LocalModel) {
            binding.tvLocalName.isAllCaps = false
            binding.tvLocalName.text = local.name

            // The line is the localized label, a colon and a space, then the raw cif value. For
            // example, a label of "CIF" and a cif of B123 give "CIF: B123".
            val cifText = RentabilibarApplication.requireInstance().getString(R.string.profile_locals_cif) + ": " + local.cif
            binding.tvLocalName.text = local.name
            binding.tvLocalCif.text = cifText

            // Phone is optional. When it is null, tvLocalPhone is cleared in this bind.
            binding.tvLocalPhone.text = ""
            local.phone?.let {
                val phoneText = "|   ${"Tel:"} $it"
                binding.tvLocalPhone.text = phoneText
            }

            binding.btnValidate.text =  RentabilibarApplication.requireInstance().getString(R.string.common_validate)
            // Each bind replaces the listener, so a recycled holder passes the model it now shows,
            // not the one it showed before.
            binding.btnValidate.setOnClickListener { validationListener(local) }

            binding.btnDetail.text = RentabilibarApplication.requireInstance().getString(R.string.profile_locals_seeLocalData)
            binding.btnDetail.setOnClickListener { detailListener(local) }
        }
    }
}
