/*
 * Shows a list of HTML strings as numbered steps linked by connector lines in a RecyclerView.
 * Submitted lists are diffed with StringDiffCallback, each row is inflated as a
 * DescriptionStepsRowBinding, and BulletViewHolder.bind sets the number, bullet style and line
 * visibility from the row's position.
 */
package app.course.steps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DescriptionStepsRowBinding
import app.model4.LocalStores
import app.view.ext.toSpannedHtml
import es.pelrevia.rentabilibar.R

class BulletListAdapter(private val stepClickListener: (LocalStores?) -> Unit) :
    ListAdapter<String, BulletListAdapter.BulletViewHolder>(StringDiffCallback) {

    private lateinit var store: String

    override fun onBindViewHolder(holder: BulletViewHolder, position: Int) {
        store = getItem(position)
        holder.bind(store, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletViewHolder {
        val binding = DescriptionStepsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BulletViewHolder(binding)
    }

    inner class BulletViewHolder(private val binding: DescriptionStepsRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(text: String, position: Int) {

            // Position 0 hides the upper line, so the chain starts at the first bullet.
            binding.upLine.visibility = if (position + 1 == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Position 2, the third row, hides the lower line; every other row keeps it.
            binding.underLine.visibility = if (position + 1 == 3) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Only position 0 gets the red bullet.
            binding.bullet.setBackgroundResource(if (position + 1 == 1) R.drawable.bullet_point_red else R.drawable.bullet_point)
            binding.bullet.text = (position + 1).toString()
            binding.text.text = text.toSpannedHtml()
        }
    }
}
