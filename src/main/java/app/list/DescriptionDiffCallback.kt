/*
 * Tells DiffUtil how to compare LocalDescription items: equal text means the same item, and full
 * equality means unchanged content.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil

import app.model4.LocalDescription

object DescriptionDiffCallback : DiffUtil.ItemCallback<LocalDescription>() {

    override fun areContentsTheSame(old: LocalDescription, new: LocalDescription) = old == new

    override fun areItemsTheSame(old: LocalDescription, new: LocalDescription) = old.text == new.text
}
