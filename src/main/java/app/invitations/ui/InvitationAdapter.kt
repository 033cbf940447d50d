/*
 * Shows invitation records in a RecyclerView, with one inflated row binding per view holder.
 * ListAdapter compares each new list with InvitationDiffCallback, so only rows that changed are
 * rebound. Each bind call fills the icon, points, subject, premise and registration date views
 * from the item at that position.
 */
package app.invitations.ui

import app.common.apiDateToDisplay
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.InvitationRowBinding
import app.model4.InvitationsItemModel
import app.model4.LocalStores
import es.pelrevia.rentabilibar.R

class InvitationAdapter(
    private val clickListener: (LocalStores) -> Unit
) : ListAdapter<InvitationsItemModel, InvitationAdapter.InvitationViewHolder>(InvitationDiffCallback) {

    private lateinit var step: InvitationsItemModel

    override fun onBindViewHolder(holder: InvitationViewHolder, position: Int) {
        step = getItem(position)
        holder.bind(step)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitationViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = InvitationRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InvitationViewHolder(binding)
    }

    inner class InvitationViewHolder(private val binding: InvitationRowBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bind(invitation: InvitationsItemModel){

                // View holders are recycled, so the null branch clears the icon and the text.
                // Without it, a row would keep the previous item's points.
                invitation.points?.let{
                    val points = it.toInt()
                    // Positive points get the green icon, and zero or negative points get the
                    // warning icon. So for 0 the icon is the warning one while the text reads
                    // "+0".
                    binding.iconView.setImageResource(
                        if (points > 0) R.drawable.ic_money_green else R.drawable.ic_toast_warning
                    )
                    binding.pointsText.text = if (points >= 0) "+${invitation.points}" else  "-${invitation.points}"
                } ?: run {
                    binding.iconView.setImageDrawable(null)
                    binding.pointsText.text = ""
                }
            binding.subjectText.text = invitation.subject
            binding.premiseText.text = invitation.nameInvitedPremise
            binding.dateText.text = "Registrado el ${invitation.registrationDate?.apiDateToDisplay()}"
        }
    }

}
