/*
 * Decides for DiffUtil which InvitationStep items match across list updates and whether they
 * changed.
 */
package app.course.steps

import androidx.recyclerview.widget.DiffUtil
import app.model4.InvitationStep

internal object StepDiffCallback : DiffUtil.ItemCallback<InvitationStep>() {
    override fun areItemsTheSame(oldItem: InvitationStep, newItem: InvitationStep): Boolean {
        // Matching on title means a step whose text changes but whose title stays is updated in
        // place rather than removed and re-added.
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: InvitationStep, newItem: InvitationStep): Boolean {
        return oldItem == newItem
    }
}
