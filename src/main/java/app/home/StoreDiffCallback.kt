/*
 * Treats two stores as the same row when their storeIds match, and rebinds that row only when the
 * old and new stores are not equal.
 */
package app.home

import androidx.recyclerview.widget.DiffUtil
import app.model4.LocalStores

internal object StoreDiffCallback : DiffUtil.ItemCallback<LocalStores>()
{
	override fun areItemsTheSame(oldItem: LocalStores, newItem: LocalStores): Boolean
	{
		return oldItem.storeId == newItem.storeId
	}

	override fun areContentsTheSame(oldItem: LocalStores, newItem: LocalStores): Boolean
	{
		return oldItem == newItem
	}
}
