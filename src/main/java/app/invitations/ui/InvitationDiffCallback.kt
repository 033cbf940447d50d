package app.invitations.ui

import androidx.recyclerview.widget.DiffUtil
import app.model4.Invitation

object InvitationDiffCallback : DiffUtil.ItemCallback<Invitation>() {
    /**
     * Rows are matched by invited premise id, so other field changes count as content updates.
     */
    override fun areItemsTheSame(oldItem: Invitation, newItem: Invitation): Boolean =
        oldItem.sfIdInvitedPremise == newItem.sfIdInvitedPremise

    override fun areContentsTheSame(oldItem: Invitation, newItem: Invitation): Boolean =
        oldItem == newItem
}
