/*
 * Lists sent invitations as read-only cards showing the invited email, the expiration date in
 * display format and a status label derived from the numeric status code.
 */
package app.invitations.adapters

import app.common.apiDateToDisplay
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserInvitationCardBinding
import app.model4.ProfileInvitationsModel

class InvitationStatusAdapter(
    private val list: List<ProfileInvitationsModel>,
) : RecyclerView.Adapter<InvitationStatusAdapter.InvitationStatusViewHolder>() {

    inner class InvitationStatusViewHolder(private val binding: UserInvitationCardBinding):
        RecyclerView.ViewHolder(binding.root) {

        fun bind(invitation: ProfileInvitationsModel) {
            // Codes 0, 1 and 2 map to pending, expired and declined labels; any other value, such
            // as 3, is shown as pending too.
            val status = when(invitation.status) {
                0 -> "Pendiente"
                1 -> "Caducada"
                2 -> "Rechazada"
                else -> "Pendiente"
            }

            // A null expiration date sets the text to null, which empties the field instead of
            // leaving the date of a previously bound invitation.
            binding.expiredValue.text = invitation.expirationDate?.let {
                it.apiDateToDisplay()
            }
            binding.emailValue.text = invitation.invitedUserEmail
            binding.statusValue.text = status
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationStatusViewHolder {
        val binding = UserInvitationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InvitationStatusViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InvitationStatusViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
