/*
 * Lists received invitations, one card per invitation with the premise name, the sender and accept
 * and decline buttons. Both buttons report through the one callback given to the adapter, so the
 * caller decides what accepting or declining does.
 */
package app.invitations.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReceivedInvitationBinding
import app.model4.ProfileInvitationsModel

class InvitationAdapter(
    private val list: List<ProfileInvitationsModel>,
    private val onClickListener: (isAccepted: Boolean, item: ProfileInvitationsModel) -> Unit
) : RecyclerView.Adapter<InvitationAdapter.InvitationViewHolder>() {

    inner class InvitationViewHolder(private val binding: ReceivedInvitationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(invitation: ProfileInvitationsModel) {
            binding.tvLocalName.text = invitation.premiseName
            binding.tvLocalCif.text = "Invitado por: ${invitation.senderUserName}"
            binding.btnAccept.text = "Aceptar"
            binding.btnDecline.text = "Rechazar"
            // Listeners are set again on every bind, so a recycled card always reports the
            // invitation it currently shows.
            binding.btnAccept.setOnClickListener {
                onClickListener(true, invitation)
            }
            binding.btnDecline.setOnClickListener {
                onClickListener(false, invitation)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        val binding = ReceivedInvitationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvitationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
