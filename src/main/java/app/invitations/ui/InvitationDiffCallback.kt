/*
 * Tells ListAdapter how to diff invitation lists. Rows match when they share the invited premise
 * id, and a matched row is redrawn only when the two items are not equal.
 */
package app.invitations.ui

import androidx.recyclerview.widget.DiffUtil
import app.model4.InvitationsItemModel

object InvitationDiffCallback : DiffUtil.ItemCallback<InvitationsItemModel>() {
    override fun areItemsTheSame(oldItem: InvitationsItemModel, newItem: InvitationsItemModel): Boolean =
        oldItem.sfIdInvitedPremise == newItem.sfIdInvitedPremise

    override fun areContentsTheSame(oldItem: InvitationsItemModel, newItem: InvitationsItemModel): Boolean =
        oldItem == newItem
}
