/*
 * Shows InvitationStep items as numbered rows in a RecyclerView, each with a title and text.
 * Submitted lists are diffed through StepDiffCallback, onCreateViewHolder inflates an
 * InvitationStepBinding row, and onBindViewHolder passes each item and its position to
 * StepViewHolder.bind.
 */
package app.course.steps

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.InvitationStepBinding
import app.model4.InvitationStep
import app.model4.LocalStores

class StepAdapter(private val stepClickListener: (LocalStores?) -> Unit) :
    ListAdapter<InvitationStep, StepAdapter.StepViewHolder>(StepDiffCallback) {

    private lateinit var step: InvitationStep

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) {
        step = getItem(position)
        holder.bind(step, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StepViewHolder {
        val binding = InvitationStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StepViewHolder(binding)
    }

    inner class StepViewHolder(private val binding: InvitationStepBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(step: InvitationStep, position: Int) {
            // The bullet shows the 1-based position, so position 0 reads "1" and numbers follow
            // list order, not anything stored in the step.
            binding.bullet.text = (position + 1).toString()
            binding.title.text = step.title
            binding.text.text = step.text
        }
    }
}
