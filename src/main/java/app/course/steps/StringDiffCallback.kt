/*
 * Lets DiffUtil compare strings by value: equal strings are both the same item and unchanged, so
 * any edit counts as a removal plus an insertion.
 */
package app.course.steps

import androidx.recyclerview.widget.DiffUtil

internal object StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
